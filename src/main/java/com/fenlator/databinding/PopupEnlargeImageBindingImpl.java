/*
 * Concrete binding whose constructor maps the tree into two slots. Slot 0 is kept as the root
 * FrameLayout, and slot 1 goes to the parent as imageMax, which is the ImageView class from
 * com.fenlator.widget.view rather than the platform one. With no variables or observed fields,
 * executeBindings only clears the dirty flag that invalidateAll set during construction.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.ImageView;

public class PopupEnlargeImageBindingImpl extends PopupEnlargeImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 must line up with the cast of bindings[1] in the private constructor, or imageMax
    // would get the wrong view or null.
    sViewsWithIds.put(2131362670, 1);
  }

  private long mDirtyFlags;

  @NonNull
  private final FrameLayout mboundView0;

  public PopupEnlargeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopupEnlargeImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast targets the com.fenlator.widget.view ImageView, so the view with the mapped id must
    // be of that class or construction fails with ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.mDirtyFlags = -1;
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from construction until the first executeBindings, because invalidateAll leaves
    // the flag at 1.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passes 0 local fields, so nothing is observed and a field change never
    // requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
