/*
 * Gives typed access to the single TextView that forms the adapter_classify_item layout, and
 * provides static factories that inflate or bind that layout. The non-deprecated factories touch
 * the default component and then delegate with a null component to deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.adapter_classify_item.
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

public abstract class AdapterClassifyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  /**
   * Only one view is passed in, because in this layout the root and itemText are the same
   * TextView.
   */
  public AdapterClassifyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  @NonNull
  public static AdapterClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // Null selects the binding library's default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AdapterClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // The literal null resolves to inflate(LayoutInflater, Object), so the item is inflated with
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AdapterClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterClassifyItemBinding>inflateInternal(inflater, R.layout.adapter_classify_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterClassifyItemBinding>inflateInternal(inflater, R.layout.adapter_classify_item, null, false, component);
  }

  public static AdapterClassifyItemBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an adapter_classify_item layout for the lookup below to produce
    // this type.
    return bind(view, null);
  }

  @Deprecated
  public static AdapterClassifyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the returned binding fails if the view belongs to a different layout's binding.
    return (AdapterClassifyItemBinding)bind(component, view, R.layout.adapter_classify_item);
  }
}
