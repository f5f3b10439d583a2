/*
 * Concrete binding that maps the inflated tree into a two-slot array. Slot 0 is the root
 * LinearLayout, kept privately, and slot 1, the only id registered in sViewsWithIds, becomes
 * couponList. No variables or observed fields are declared, so the dirty flag only goes from set
 * at construction to cleared when executeBindings runs.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PopupCouponListBindingImpl extends PopupCouponListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot number 1 here must match bindings[1] in the private constructor's cast to
    // RecyclerView, or couponList would receive the wrong view or null.
    sViewsWithIds.put(2131362252, 1);
  }

  private long mDirtyFlags;

  @NonNull
  private final LinearLayout mboundView0;

  public PopupCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 2 is one root slot plus the one mapped id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopupCouponListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.mDirtyFlags = -1;
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on the root view before setRootTag associates this binding with the root,
    // where later bind calls look it up.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id without storing it, since the layout has no variables.
    return true;
  }
}
