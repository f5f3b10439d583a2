/*
 * Gives typed access to the ten child views of the adapter_comment_info layout, and provides
 * static factories that inflate or bind that layout. Four of those views are image views, and one
 * of them uses the app's own image view type. The non-deprecated factories touch the default
 * component and then pass a null component to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.adapter_comment_info. A
 * subclass fills every field through the constructor.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

/**
 * Within this class, ImageView names com.fenlator.widget.view.ImageView because of the import.
 * Platform image views are written fully qualified, so removing a qualifier would change a field's
 * type.
 */
public abstract class AdapterCommentInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView commItemChat;

  @NonNull
  public final TextView commItemContent;

  /**
   * Of the four image-view fields, this is the only one typed with the app's own ImageView class.
   * The other three are platform image views.
   */
  @NonNull
  public final ImageView commItemHeader;

  @NonNull
  public final android.widget.ImageView commItemIdentity;

  @NonNull
  public final LinearLayout commItemLink;

  @NonNull
  public final android.widget.ImageView commItemLinkIcon;

  @NonNull
  public final TextView commItemLinkNum;

  @NonNull
  public final android.widget.ImageView commItemMore;

  @NonNull
  public final TextView commItemName;

  @NonNull
  public final TextView commItemTime;

  /**
   * The subclass's super call must list its views in exactly this parameter order. Each value is
   * cast by the caller, so a type mismatch fails there and not here.
   */
  public AdapterCommentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commItemChat, TextView commItemContent,
      ImageView commItemHeader, android.widget.ImageView commItemIdentity,
      LinearLayout commItemLink, android.widget.ImageView commItemLinkIcon,
      TextView commItemLinkNum, android.widget.ImageView commItemMore, TextView commItemName,
      TextView commItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commItemChat = commItemChat;
    this.commItemContent = commItemContent;
    this.commItemHeader = commItemHeader;
    this.commItemIdentity = commItemIdentity;
    this.commItemLink = commItemLink;
    this.commItemLinkIcon = commItemLinkIcon;
    this.commItemLinkNum = commItemLinkNum;
    this.commItemMore = commItemMore;
    this.commItemName = commItemName;
    this.commItemTime = commItemTime;
  }

  @NonNull
  public static AdapterCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // A null component makes the deprecated overload use the library default.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AdapterCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // Resolves to inflate(LayoutInflater, Object) because a literal null is passed. The layout
    // therefore gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AdapterCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with any LayoutInflater call, passing attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<AdapterCommentInfoBinding>inflateInternal(inflater, R.layout.adapter_comment_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentInfoBinding>inflateInternal(inflater, R.layout.adapter_comment_info, null, false, component);
  }

  public static AdapterCommentInfoBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // The view should be the root of an adapter_comment_info layout.
    return bind(view, null);
  }

  @Deprecated
  public static AdapterCommentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view is bound to another layout.
    return (AdapterCommentInfoBinding)bind(component, view, R.layout.adapter_comment_info);
  }
}
