/*
 * Exposes the eight TextViews of the adapter_coupon layout as typed final fields, with static
 * methods that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a binding component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.adapter_coupon. The concrete subclass finds the views and hands them to the
 * constructor, so each field is fixed once the binding exists.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class AdapterCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponLows;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView couponType;

  @NonNull
  public final TextView couponUnit;

  @NonNull
  public final TextView couponUse;

  /**
   * Parameters follow the alphabetical field order, not the layout order. The arguments are
   * positional, so passing two TextViews in swapped order still compiles but puts the wrong view
   * in each field.
   */
  public AdapterCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponDesc, TextView couponLows, TextView couponName, TextView couponPrice,
      TextView couponTime, TextView couponType, TextView couponUnit, TextView couponUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDesc = couponDesc;
    this.couponLows = couponLows;
    this.couponName = couponName;
    this.couponPrice = couponPrice;
    this.couponTime = couponTime;
    this.couponType = couponType;
    this.couponUnit = couponUnit;
    this.couponUse = couponUse;
  }

  @NonNull
  public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<AdapterCouponBinding>inflateInternal(inflater, R.layout.adapter_coupon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<AdapterCouponBinding>inflateInternal(inflater, R.layout.adapter_coupon, null, false, bindingComponent);
  }

  public static AdapterCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCouponBinding bind(@NonNull View view, Object bindingComponent) {
    // R.layout.adapter_coupon tells the library which layout the view came from, and the
    // ViewDataBinding result is cast to this type.
    return (AdapterCouponBinding)bind(bindingComponent, view, R.layout.adapter_coupon);
  }
}
