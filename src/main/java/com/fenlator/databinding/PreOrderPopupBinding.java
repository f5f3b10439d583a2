/*
 * Holds typed references to the five TextViews of the pre_order_popup layout. The static bind and
 * inflate overloads pass a view or inflater and that layout id to ViewDataBinding. The
 * data-binding mapper then builds the concrete subclass, whose constructor fills the five final
 * fields. Overloads without a component call DataBindingUtil.getDefaultComponent first and then
 * forward null as the component.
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

public abstract class PreOrderPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView times;

  /**
   * Parameters follow alphabetical field order, and the subclass maps them from its slots; for
   * example, money comes from slot 4.
   */
  public PreOrderPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView money, TextView name, TextView order, TextView submit, TextView times) {
    super(_bindingComponent, _root, _localFieldCount);
    this.money = money;
    this.name = name;
    this.order = order;
    this.submit = submit;
    this.times = times;
  }

  public static PreOrderPopupBinding bind(@NonNull View view) {
    // Reading the shared mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PreOrderPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the mapper yields this type for pre_order_popup.
    return (PreOrderPopupBinding)bind(component, view, R.layout.pre_order_popup);
  }

  @NonNull
  public static PreOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PreOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and with attachToRoot true the tree is also added to it.
    return (PreOrderPopupBinding)inflateInternal(inflater, R.layout.pre_order_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PreOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PreOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root stays detached.
    return (PreOrderPopupBinding)inflateInternal(inflater, R.layout.pre_order_popup, null, false, component);
  }
}
