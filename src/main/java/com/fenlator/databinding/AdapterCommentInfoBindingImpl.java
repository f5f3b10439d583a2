/*
 * Builds the concrete binding for the comment info layout. A static table assigns ten view ids to
 * slots 1 to 10, mapBindings fills an 11-slot array, and the private constructor casts the slots
 * into the parent's fields, keeping slot 0 as the root LinearLayout. With no variables or observed
 * fields, the dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class AdapterCommentInfoBindingImpl extends AdapterCommentInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is not listed here because it is the root, so the array needs 11 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.comm_item_header, 1);
    sViewsWithIds.put(R.id.comm_item_name, 2);
    sViewsWithIds.put(R.id.comm_item_identity, 3);
    sViewsWithIds.put(R.id.comm_item_link, 4);
    sViewsWithIds.put(R.id.comm_item_link_icon, 5);
    sViewsWithIds.put(R.id.comm_item_link_num, 6);
    sViewsWithIds.put(R.id.comm_item_more, 7);
    sViewsWithIds.put(R.id.comm_item_content, 8);
    sViewsWithIds.put(R.id.comm_item_time, 9);
    sViewsWithIds.put(R.id.comm_item_chat, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public AdapterCommentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AdapterCommentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, commItemChat is first and takes
    // bindings[10], while commItemHeader takes bindings[1] and is cast to the app's own ImageView
    // type.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (com.fenlator.widget.view.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so the library can look it up from that view.
    setRootTag(root);
    // Ensures a binding pass is requested as soon as the binding is built.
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
    // Returns true for any id and ignores the value, since no variables are declared.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so changes are never handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Leaves all views unchanged and only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
