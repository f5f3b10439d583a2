/*
 * Declares the data-binding type for unit_banner_min, exposing a BannerViewPager field named
 * minBanner that a subclass passes in. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID. The overloads that
 * take no component argument pass DataBindingUtil.getDefaultComponent. The concrete object those
 * calls return is cast to this abstract type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class UnitBannerMinBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager minBanner;

  /**
   * _localFieldCount is passed on to ViewDataBinding, and minBanner is stored exactly as it is
   * given.
   */
  public UnitBannerMinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager minBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minBanner = minBanner;
  }

  @NonNull
  public static UnitBannerMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, and routes through the component overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitBannerMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitBannerMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater.inflate; inflateInternal creates
    // the views and returns the binding that matches this layout ID.
    return ViewDataBinding.<UnitBannerMinBinding>inflateInternal(inflater, R.layout.unit_banner_min, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnitBannerMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitBannerMinBinding>inflateInternal(inflater, R.layout.unit_banner_min, null, false, component);
  }

  public static UnitBannerMinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitBannerMinBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by layout ID, and its result is cast to this type.
    return (UnitBannerMinBinding)bind(component, view, R.layout.unit_banner_min);
  }
}
