/*
 * Concrete binding whose constructor maps the inflated tree into a three-slot array. Slots 1 and 2
 * go to the parent's fields, and slot 0 is kept privately as the root LinearLayout. The layout
 * declares no variables or observed fields, so the dirty-flag cycle only marks the binding dirty
 * at construction and clears it when executeBindings runs.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopupCommentMoreBindingImpl extends PopupCommentMoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must agree with the casts in the private constructor: the view with this id
    // lands at bindings[1] and becomes commMoreDel, and the next id lands at bindings[2] and
    // becomes textView4.
    sViewsWithIds.put(2131362194, 1);
    sViewsWithIds.put(2131363746, 2);
  }

  private long mDirtyFlags;

  @NonNull
  private final LinearLayout mboundView0;

  public PopupCommentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 is one root slot plus the two ids registered above, and it must grow if another
    // id is added to sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PopupCommentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2]);
    // The flag starts with all bits set; invalidateAll then narrows it to 1 and requests a rebind,
    // so hasPendingBindings reports true until executeBindings runs once.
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
    // The layout has no variables, so any variable id is accepted and nothing is stored.
    return true;
  }
}
