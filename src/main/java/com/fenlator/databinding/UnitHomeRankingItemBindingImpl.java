/*
 * Fills the ranking item binding from a view tree and tracks whether a rebind is pending; there
 * are no variables or observed fields. The public constructor has mapBindings walk the tree into a
 * three-slot array, and the private one casts those slots into the inherited fields. The dirty
 * flag is set by invalidateAll and cleared by executeBindings.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class UnitHomeRankingItemBindingImpl extends UnitHomeRankingItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots, and slot 0 holds the root, so the size passed to mapBindings
    // is 3: one root plus these two ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ranking_item_back, 1);
    sViewsWithIds.put(R.id.ranking_item_main, 2);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows the
   * flag to bit 0.
   */
  private long mDirtyFlags = -1;

  public UnitHomeRankingItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UnitHomeRankingItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the slot map: the back image is slot 1, the main linear layout slot 2
    // and the root frame slot 0, so renumbering an id means changing its cast here.
    super(bindingComponent, root, 0
        , (com.fenlator.widget.view.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.rankingMain.setTag(null);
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The layout has no bound expressions; only the dirty state is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
