/*
 * Turns a unit_home_theme view tree into a binding and keeps one dirty flag that records whether a
 * rebind is pending. mapBindings fills a thirteen-slot array, and the private constructor casts
 * twelve slots into the inherited fields while keeping the root separately. invalidateAll sets the
 * flag and requests a rebind, hasPendingBindings reads it, and executeBindings clears it, each
 * under the instance lock.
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

public class UnitHomeThemeBindingImpl extends UnitHomeThemeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Twelve ids take slots 1 to 12 and the root takes slot 0, which is why 13 is passed to
    // mapBindings; adding an id means raising that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_top, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.icon_more, 3);
    sViewsWithIds.put(R.id.icon_more_text, 4);
    sViewsWithIds.put(R.id.icon_more_icon, 5);
    sViewsWithIds.put(R.id.text_top, 6);
    sViewsWithIds.put(R.id.text, 7);
    sViewsWithIds.put(R.id.text_more, 8);
    sViewsWithIds.put(R.id.text_more_text, 9);
    sViewsWithIds.put(R.id.text_more_icon, 10);
    sViewsWithIds.put(R.id.tips, 11);
    sViewsWithIds.put(R.id.list, 12);
  }

  /**
   * Holds the root linear layout from slot 0, which the base class exposes through no field.
   */
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public UnitHomeThemeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private UnitHomeThemeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot map: icon reads slot 2, iconTop slot 1 and list slot 12, so a
    // changed map with unchanged casts would throw ClassCastException or bind the wrong view.
    super(bindingComponent, root, 0
        , (com.fenlator.widget.view.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.fenlator.widget.view.NestRecyclerView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[11]
        );
    // After the root is captured its tag is cleared, and setRootTag then makes this binding
    // reachable from the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
