/*
 * Holds typed references to the adapter_goods_pay_channel layout: the root LinearLayout goodsMain,
 * the icon, the title and the CheckBox goodsCheck. Static inflate overloads fall back to
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * R.layout.adapter_goods_pay_channel. The bind overloads do the same through ViewDataBinding.bind
 * for a view that is already inflated. The concrete subclass supplies every view once, and each
 * field is final.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

/**
 * Binding for R.layout.adapter_goods_pay_channel. goodsIcon is android.widget.ImageView, unlike
 * the feeds bindings, which use com.fenlator.widget.view.ImageView.
 */
public abstract class AdapterGoodsPayChannelBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox goodsCheck;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final LinearLayout goodsMain;

  @NonNull
  public final TextView goodsTitle;

  /**
   * Parameters follow the alphabetical field order: goodsCheck, goodsIcon, goodsMain, goodsTitle.
   * The subclass must pass its slots in this order, because arguments of the same type can be
   * swapped without a compile error.
   */
  public AdapterGoodsPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox goodsCheck, ImageView goodsIcon, LinearLayout goodsMain, TextView goodsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsCheck = goodsCheck;
    this.goodsIcon = goodsIcon;
    this.goodsMain = goodsMain;
    this.goodsTitle = goodsTitle;
  }

  @NonNull
  public static AdapterGoodsPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the result is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGoodsPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGoodsPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<AdapterGoodsPayChannelBinding>inflateInternal(inflater, R.layout.adapter_goods_pay_channel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdapterGoodsPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Null and false give an unattached root that the caller must place.
    return ViewDataBinding.<AdapterGoodsPayChannelBinding>inflateInternal(inflater, R.layout.adapter_goods_pay_channel, null, false, bindingComponent);
  }

  public static AdapterGoodsPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGoodsPayChannelBinding bind(@NonNull View view, Object bindingComponent) {
    // The layout id lets the library build the matching binding, which is cast to this type.
    return (AdapterGoodsPayChannelBinding)bind(bindingComponent, view, R.layout.adapter_goods_pay_channel);
  }
}
