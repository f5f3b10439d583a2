/*
 * Builds the concrete binding for the comment list layout. A static table gives eleven view ids
 * slots 1 to 11, mapBindings fills a 12-slot array, and the private constructor casts the slots
 * into the parent's fields. Slot 0 is kept as the root LinearLayout. No variables or observed
 * fields exist, so the dirty flag only marks a pending rebind, which executeBindings clears.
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

public class AdapterCommentListBindingImpl extends AdapterCommentListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * These ids cover slots 1 to 11, with the root taking slot 0, so mapBindings is asked for 12.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.comm_header, 1);
    sViewsWithIds.put(R.id.comm_name, 2);
    sViewsWithIds.put(R.id.comm_identity, 3);
    sViewsWithIds.put(R.id.comm_link, 4);
    sViewsWithIds.put(R.id.comm_link_icon, 5);
    sViewsWithIds.put(R.id.comm_link_num, 6);
    sViewsWithIds.put(R.id.comm_content, 7);
    sViewsWithIds.put(R.id.comm_timer, 8);
    sViewsWithIds.put(R.id.comm_item, 9);
    sViewsWithIds.put(R.id.comm_item_list, 10);
    sViewsWithIds.put(R.id.comm_list_num, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public AdapterCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AdapterCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, commContent is first and takes
    // bindings[7], and commItemList takes bindings[10] cast to RecyclerView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (com.fenlator.widget.view.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so later lookups from that view find it.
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
    // Returns true for any id, even though nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false since no field is observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the pending state is cleared here; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
