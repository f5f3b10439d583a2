/*
 * Builds the concrete binding for the classify item layout, where the whole layout is one
 * TextView. mapBindings returns a one-slot array, and that root view becomes itemText. The dirty
 * flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterClassifyItemBindingImpl extends AdapterClassifyItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id table is needed because the only bound view is the root, which mapBindings places in
   * slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  public AdapterClassifyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AdapterClassifyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0; slot 0 is the root TextView and becomes itemText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // The root's own tag is cleared after mapping, and setRootTag then records this binding on it.
    this.itemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps nothing, since no variables exist.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the pending state without changing any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
