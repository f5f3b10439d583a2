/*
 * Declares six typed view fields for one layout and static factories that create its binding. The
 * fields are a banner pager, a RecyclerView, a menu bar, a LinearLayout, a NestedScrollView and an
 * ImageView. The inflate methods call ViewDataBinding.inflateInternal with the layout's resource
 * id, and the bind methods pass an existing view to ViewDataBinding.bind with the same id. The
 * library then builds the concrete subclass, which locates the views and passes them to the
 * constructor. The overloads without a component argument first read the default component, then
 * delegate with a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.MenuBarView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivityDramaMoreBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager moreBanner;

  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final MenuBarView moreMenu;

  @NonNull
  public final LinearLayout morePageRoot;

  @NonNull
  public final NestedScrollView moreScroll;

  @NonNull
  public final ImageView moreUp;

  /**
   * The concrete subclass supplies all six views already located in the layout, plus its count of
   * watched observable fields. Each field is final and set only here.
   */
  public ActivityDramaMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager moreBanner, RecyclerView moreList, MenuBarView moreMenu,
      LinearLayout morePageRoot, NestedScrollView moreScroll, ImageView moreUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreBanner = moreBanner;
    this.moreList = moreList;
    this.moreMenu = moreMenu;
    this.morePageRoot = morePageRoot;
    this.moreScroll = moreScroll;
    this.moreUp = moreUp;
  }

  @NonNull
  public static ActivityDramaMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Creates the view with no parent and without attaching, so the caller must insert the root
    // into a hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDramaMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses the same layout id as the bind methods below, so inflating and binding both return this
    // binding type.
    return ViewDataBinding.<ActivityDramaMoreBinding>inflateInternal(inflater, 2131558461, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDramaMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Passes the caller's parent and attach flag through unchanged and sets the component to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDramaMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root lets the inflater give the new view layout parameters even when attachToRoot
    // is false.
    return ViewDataBinding.<ActivityDramaMoreBinding>inflateInternal(inflater, 2131558461, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDramaMoreBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Binds with a null component, just as the single-argument inflate does.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDramaMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is valid only if the view was inflated from this layout, because
    // ViewDataBinding.bind picks the binding class by this id.
    return (ActivityDramaMoreBinding)bind(bindingComponent, view, 2131558461);
  }
}
