/*
 * Concrete binding for fragment_notice_detail. The public constructor has mapBindings walk the
 * inflated tree once and collect the views into an array. The private constructor hands those
 * array slots to the base-class fields. A dirty-flag field guarded by synchronized blocks tracks
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.R;

public class FragmentNoticeDetailBindingImpl extends FragmentNoticeDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root ConstraintLayout and
    // has no entry. For example, R.id.webview maps to 11, which the private constructor casts to
    // WebView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.notice_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.notice_share, 4);
    sViewsWithIds.put(R.id.toolbar_divider, 5);
    sViewsWithIds.put(R.id.scroll_container, 6);
    sViewsWithIds.put(R.id.v_content, 7);
    sViewsWithIds.put(R.id.iv_cover, 8);
    sViewsWithIds.put(R.id.item_notice_tag, 9);
    sViewsWithIds.put(R.id.item_notice_time, 10);
    sViewsWithIds.put(R.id.webview, 11);
  }

  public FragmentNoticeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: slot 0 plus the eleven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, which matches onFieldChange: it observes nothing and always
    // returns false.
    super(bindingComponent, root, 0
        , (com.coorchice.library.SuperTextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.webkit.WebView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs after the field initializers, so mDirtyFlags ends construction at 0x2L rather than
    // its initial all-ones value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Variable id 1 is the only one accepted. Any other id returns false and changes nothing.
    if (1 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    // Only stores the listener; it sets no dirty bit and requests no rebind.
    this.mClick = Click;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is all this method does, so hasPendingBindings returns false once it has
    // run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
