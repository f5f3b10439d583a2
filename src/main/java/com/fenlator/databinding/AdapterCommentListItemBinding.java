/*
 * Gives typed access to the two TextViews of the adapter_comment_list_item layout, and provides
 * static factories that inflate or bind that layout. The non-deprecated factories touch the
 * default component and then pass a null component to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.adapter_comment_list_item.
 * The subclass fills both fields through the constructor.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;

public abstract class AdapterCommentListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  /**
   * itemContent comes before itemName here, and the subclass's super call must keep that order.
   */
  public AdapterCommentListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemContent, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemName = itemName;
  }

  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // Null means the binding library's default component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // A literal null second argument resolves to inflate(LayoutInflater, Object), so the view is
    // inflated without a parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentListItemBinding>inflateInternal(inflater, R.layout.adapter_comment_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentListItemBinding>inflateInternal(inflater, R.layout.adapter_comment_list_item, null, false, component);
  }

  public static AdapterCommentListItemBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an adapter_comment_list_item layout.
    return bind(view, null);
  }

  @Deprecated
  public static AdapterCommentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view carries another layout's binding.
    return (AdapterCommentListItemBinding)bind(component, view, R.layout.adapter_comment_list_item);
  }
}
