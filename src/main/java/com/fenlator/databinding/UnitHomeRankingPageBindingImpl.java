/*
 * Builds the page binding from a tree in which only the root is captured, and keeps a single dirty
 * flag that says whether a rebind is pending. mapBindings fills a one-element array, and the
 * private constructor casts that element to the frame field. invalidateAll, hasPendingBindings and
 * executeBindings then set, read and clear the flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UnitHomeRankingPageBindingImpl extends UnitHomeRankingPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No ids are mapped, so the array size passed to mapBindings is 1, holding only the root in
    // slot 0.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public UnitHomeRankingPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private UnitHomeRankingPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // Clears the root's tag once it has been mapped; setRootTag then ties this binding to the root
    // view, so later lookups from that view return it.
    this.rankingPageMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks the pending rebind, and requestRebind is called only after the lock is
        // released.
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
