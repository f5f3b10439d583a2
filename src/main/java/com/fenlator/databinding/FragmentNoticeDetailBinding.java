/*
 * Declares the data-binding base class for fragment_notice_detail. It holds eleven view fields set
 * by the constructor, a click-listener variable, and static factories that route through
 * ViewDataBinding. FragmentNoticeDetailBindingImpl implements setClick. The factories get their
 * instances from ViewDataBinding by layout id instead of constructing one here. The overloads
 * without a component argument first call getDefaultComponent, then delegate to the deprecated
 * overloads with a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.coorchice.library.SuperTextView;
import com.fenlator.R;

public abstract class FragmentNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView itemNoticeTag;

  @NonNull
  public final TextView itemNoticeTime;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView noticeBack;

  @NonNull
  public final ImageView noticeShare;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so the layout can use any view class for the divider.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final WebView webview;

  /**
   * Written by setClick in the subclass. getClick returns whatever was last set, and null before
   * any set.
   */
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the subclass passes 0.
   */
  public FragmentNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView itemNoticeTag, TextView itemNoticeTime, ImageView ivCover,
      ImageView noticeBack, ImageView noticeShare, NestedScrollView scrollContainer,
      Toolbar toolbar, View toolbarDivider, TextView tvTitle, LinearLayout vContent,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNoticeTag = itemNoticeTag;
    this.itemNoticeTime = itemNoticeTime;
    this.ivCover = ivCover;
    this.noticeBack = noticeBack;
    this.noticeShare = noticeShare;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.webview = webview;
  }

  /**
   * Implemented in FragmentNoticeDetailBindingImpl, where setVariable also routes variable id 1 to
   * this method.
   */
  public abstract void setClick(View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forces the shared mapper to load first.
    DataBindingUtil.getDefaultComponent();
    // Goes to the two-argument deprecated overload, so the result has no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forces the shared mapper to load first.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_notice_detail and returns its binding. The explicit type
    // argument only fixes the return type.
    return ViewDataBinding.<FragmentNoticeDetailBinding>inflateInternal(inflater, R.layout.fragment_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeDetailBinding>inflateInternal(inflater, R.layout.fragment_notice_detail, null, false, component);
  }

  @NonNull
  public static FragmentNoticeDetailBinding bind(@NonNull View view) {
    // Forces the shared mapper to load first.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Delegates to ViewDataBinding's protected static bind with this layout id, then casts the
   * result to this type.
   */
  @Deprecated
  public static FragmentNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoticeDetailBinding) bind(component, view, R.layout.fragment_notice_detail);
  }
}
