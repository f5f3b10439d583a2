/*
 * Declares the data-binding base type for the buy tips popup, exposing its two TextViews. Every
 * inflate and bind overload funnels into ViewDataBinding with R.layout.popup_buy_tips, using
 * DataBindingUtil's default component unless one is passed. The library's layout mapping picks the
 * concrete subclass that is actually returned.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class PopupBuyTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipsClose;

  @NonNull
  public final TextView tipsMember;

  /**
   * Called from the subclass constructor with views it has already located. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  public PopupBuyTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipsClose, TextView tipsMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsClose = tipsClose;
    this.tipsMember = tipsMember;
  }

  @NonNull
  public static PopupBuyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBuyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBuyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding. With attachToParent true, the
    // view is added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_buy_tips, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupBuyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_buy_tips, null, false, component);
  }

  @NonNull
  public static PopupBuyTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBuyTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to a subclass of this type.
    return (PopupBuyTipsBinding)bind(component, view, R.layout.popup_buy_tips);
  }
}
