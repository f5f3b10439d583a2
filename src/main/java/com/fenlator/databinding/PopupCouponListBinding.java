/*
 * Declares the data-binding type for a layout that exposes a single RecyclerView, plus the static
 * factories that create it. Every inflate and bind overload passes the same layout id to
 * ViewDataBinding.inflateInternal or bind. The library then returns the concrete subclass, whose
 * constructor fills couponList. The overloads without a component first call
 * DataBindingUtil.getDefaultComponent and then pass null as the component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupCouponListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponList;

  /**
   * The RecyclerView arrives already located through the subclass's mapped bindings array and is
   * stored unchanged; this class sets no adapter or layout manager on it.
   */
  public PopupCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
  }

  @NonNull
  public static PopupCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other inflate overload and bind, and all three must stay
    // equal so that each route yields a binding for one layout.
    return ViewDataBinding.<PopupCouponListBinding>inflateInternal(inflater, 2131558853, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCouponListBinding>inflateInternal(inflater, 2131558853, null, false, component);
  }

  public static PopupCouponListBinding bind(@NonNull View view) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the view came from the layout with this id, since bind returns the
    // subclass created for that id.
    return (PopupCouponListBinding)bind(component, view, 2131558853);
  }
}
