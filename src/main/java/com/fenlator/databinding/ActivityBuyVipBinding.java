/*
 * Declares the data-binding base type for the VIP purchase layout, holding seventeen views. These
 * include a banner, two RecyclerViews, a TabLayout, three coupon LinearLayouts, several texts and
 * images, and a GuessYouLikeUnit. The constructor stores each view once. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_buy_vip, and the overloads without a component pass null for it.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.common.unit.GuessYouLikeUnit;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager vipBanner;

  @NonNull
  public final RecyclerView vipChannel;

  @NonNull
  public final ImageView vipClose;

  @NonNull
  public final LinearLayout vipCoupon;

  @NonNull
  public final LinearLayout vipCouponInfo;

  @NonNull
  public final LinearLayout vipCouponList;

  @NonNull
  public final TextView vipCouponName;

  @NonNull
  public final TextView vipCouponPrice;

  @NonNull
  public final TextView vipCouponTimer;

  @NonNull
  public final ImageView vipCover;

  /**
   * Typed as the app's own ImageView class, unlike vipClose, vipCover and vipService, which are
   * android.widget.ImageView. The two types share a simple name, so this one is written fully
   * qualified.
   */
  @NonNull
  public final com.fenlator.widget.view.ImageView vipCoverImage;

  @NonNull
  public final RecyclerView vipGoods;

  @NonNull
  public final GuessYouLikeUnit vipGuess;

  @NonNull
  public final TextView vipReduction;

  @NonNull
  public final ImageView vipService;

  @NonNull
  public final TextView vipSubmit;

  @NonNull
  public final TabLayout vipTab;

  /**
   * Parameters follow alphabetical field order, not slot order. The subclass passes its slots in
   * this order, for example bindings[17] first as vipBanner and bindings[2] last as vipTab.
   */
  public ActivityBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager vipBanner, RecyclerView vipChannel, ImageView vipClose,
      LinearLayout vipCoupon, LinearLayout vipCouponInfo, LinearLayout vipCouponList,
      TextView vipCouponName, TextView vipCouponPrice, TextView vipCouponTimer, ImageView vipCover,
      com.fenlator.widget.view.ImageView vipCoverImage, RecyclerView vipGoods, GuessYouLikeUnit vipGuess,
      TextView vipReduction, ImageView vipService, TextView vipSubmit, TabLayout vipTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBanner = vipBanner;
    this.vipChannel = vipChannel;
    this.vipClose = vipClose;
    this.vipCoupon = vipCoupon;
    this.vipCouponInfo = vipCouponInfo;
    this.vipCouponList = vipCouponList;
    this.vipCouponName = vipCouponName;
    this.vipCouponPrice = vipCouponPrice;
    this.vipCouponTimer = vipCouponTimer;
    this.vipCover = vipCover;
    this.vipCoverImage = vipCoverImage;
    this.vipGoods = vipGoods;
    this.vipGuess = vipGuess;
    this.vipReduction = vipReduction;
    this.vipService = vipService;
    this.vipSubmit = vipSubmit;
    this.vipTab = vipTab;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null second argument selects the (inflater, Object component) overload, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds a null component and defers to the four-argument form.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, null, false, component);
  }

  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.activity_buy_vip and casts the library's result
    // to this type.
    return (ActivityBuyVipBinding)bind(component, view, R.layout.activity_buy_vip);
  }
}
