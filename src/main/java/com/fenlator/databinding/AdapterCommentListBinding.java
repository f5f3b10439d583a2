/*
 * Gives typed access to the eleven child views of the adapter_comment_list layout, including a
 * RecyclerView and an image view of the app's own ImageView class, and provides static factories
 * that inflate or bind that layout. The non-deprecated factories touch the default component and
 * then delegate with a null component to deprecated overloads. Those overloads pass
 * R.layout.adapter_comment_list to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * subclass supplies every view through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class AdapterCommentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView commContent;

  /**
   * This ImageView is the app's class from the import; commIdentity and commLinkIcon use the
   * platform type instead.
   */
  @NonNull
  public final ImageView commHeader;

  @NonNull
  public final android.widget.ImageView commIdentity;

  @NonNull
  public final LinearLayout commItem;

  /**
   * Only the view itself is exposed. Any adapter or layout manager has to be set on it by the
   * caller.
   */
  @NonNull
  public final RecyclerView commItemList;

  @NonNull
  public final LinearLayout commLink;

  @NonNull
  public final android.widget.ImageView commLinkIcon;

  @NonNull
  public final TextView commLinkNum;

  @NonNull
  public final TextView commListNum;

  @NonNull
  public final TextView commName;

  @NonNull
  public final TextView commTimer;

  /**
   * Parameter order is what the subclass's super call must follow.
   */
  public AdapterCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commContent, ImageView commHeader,
      android.widget.ImageView commIdentity, LinearLayout commItem, RecyclerView commItemList,
      LinearLayout commLink, android.widget.ImageView commLinkIcon, TextView commLinkNum,
      TextView commListNum, TextView commName, TextView commTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commContent = commContent;
    this.commHeader = commHeader;
    this.commIdentity = commIdentity;
    this.commItem = commItem;
    this.commItemList = commItemList;
    this.commLink = commLink;
    this.commLinkIcon = commLinkIcon;
    this.commLinkNum = commLinkNum;
    this.commListNum = commListNum;
    this.commName = commName;
    this.commTimer = commTimer;
  }

  @NonNull
  public static AdapterCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // Null selects the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AdapterCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // Because a literal null is passed, this resolves to inflate(LayoutInflater, Object), giving
    // no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AdapterCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, following
    // LayoutInflater's rules.
    return ViewDataBinding.<AdapterCommentListBinding>inflateInternal(inflater, R.layout.adapter_comment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentListBinding>inflateInternal(inflater, R.layout.adapter_comment_list, null, false, component);
  }

  public static AdapterCommentListBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an adapter_comment_list layout.
    return bind(view, null);
  }

  @Deprecated
  public static AdapterCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the binding found belongs to another layout.
    return (AdapterCommentListBinding)bind(component, view, R.layout.adapter_comment_list);
  }
}
