/*
 * Concrete binding that maps the inflated tree into six slots. It keeps slot 0 as the root
 * LinearLayout and passes the other five, by slot number, to the parent's fields. The layout has
 * no variables or observed fields, so the dirty flag is set during construction and cleared by the
 * first executeBindings, with nothing else to update.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopupFavoritesCreateBindingImpl extends PopupFavoritesCreateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers follow registration order, not id order. This id goes to slot 1, which the
    // constructor casts to TextView for createTitle, while slot 4 becomes createBlurb and slot 5
    // becomes createSubmit.
    sViewsWithIds.put(2131362270, 1);
    sViewsWithIds.put(2131362267, 2);
    sViewsWithIds.put(2131362268, 3);
    sViewsWithIds.put(2131362266, 4);
    sViewsWithIds.put(2131362269, 5);
  }

  private long mDirtyFlags;

  @NonNull
  private final LinearLayout mboundView0;

  public PopupFavoritesCreateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six covers the root slot plus the five registered ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PopupFavoritesCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered here: for example, bindings[4] fills the first parameter,
    // createBlurb, and bindings[1] fills the last, createTitle. The map above and these indices
    // must change together.
    super(bindingComponent, root, 0, (EditText) bindings[4], (ImageView) bindings[2], (EditText) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
    this.mDirtyFlags = -1;
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // Setting the flag to 1 before requestRebind means hasPendingBindings returns true until the
    // scheduled executeBindings resets it to 0.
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
    return true;
  }
}
