/*
 * Builds the concrete binding for the reset layout. A static table gives each view id a slot,
 * mapBindings fills a 15-slot array from the inflated tree, and the private constructor casts
 * slots into the parent's fields, with slot 0 holding the root LinearLayout. No variables or
 * observed fields exist, so mDirtyFlags only records whether a rebind is pending. executeBindings
 * clears that flag without writing to any view.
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

public class ActivityUserResetV2BindingImpl extends ActivityUserResetV2Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds slots 1 to 14; slot 0 is the root, which is why mapBindings is asked for an array of 15.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.reset_menu, 1);
    sViewsWithIds.put(R.id.reset_logo, 2);
    sViewsWithIds.put(R.id.reset_phone, 3);
    sViewsWithIds.put(R.id.reset_code, 4);
    sViewsWithIds.put(R.id.reset_get, 5);
    sViewsWithIds.put(R.id.reset_password, 6);
    sViewsWithIds.put(R.id.reset_show, 7);
    sViewsWithIds.put(R.id.reset_password2, 8);
    sViewsWithIds.put(R.id.reset_show2, 9);
    sViewsWithIds.put(R.id.reset_submit, 10);
    sViewsWithIds.put(R.id.textView8, 11);
    sViewsWithIds.put(R.id.reset_agreement, 12);
    sViewsWithIds.put(R.id.reset_agreement_check, 13);
    sViewsWithIds.put(R.id.reset_agreement_click, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityUserResetV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityUserResetV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, meaning no observable fields are tracked. The remaining
    // arguments follow the parent constructor's parameter order, not slot order. For example,
    // resetAgreement comes first but takes bindings[12], because reset_agreement was registered at
    // 12.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (com.fenlator.widget.view.MenuBarView) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so the library can later find it from that view.
    setRootTag(root);
    // Marks the binding dirty right away, so the first frame schedules a binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written and read under this object's lock, so a thread calling
        // hasPendingBindings sees the latest value.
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
    // Returns true for every variableId and stores nothing, since this layout declares no
    // variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so there is no change to react
    // to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work done here, and it makes hasPendingBindings return false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
