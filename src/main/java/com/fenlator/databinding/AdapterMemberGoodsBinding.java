package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.CountdownView;

/**
 * Views of R.layout.adapter_member_goods. goodsRebate is the app's CountdownView.
 */
public abstract class AdapterMemberGoodsBinding extends ViewDataBinding {
  /**
   * The View that this Binding holds.
   */
  public final LinearLayout goodsBlock;

  /**
   * The View that this Binding holds.
   */
  public final FrameLayout goodsMain;

  /**
   * The View that this Binding holds.
   */
  public final TextView goodsName;

  /**
   * The View that this Binding holds.
   */
  public final TextView goodsPrice;

  /**
   * The View that this Binding holds.
   */
  public final CountdownView goodsRebate;

  /**
   * The View that this Binding holds.
   */
  public final TextView goodsTips;

  /**
   * The View that this Binding holds.
   */
  public final TextView goodsUnderline;

  /**
   * Views are stored as passed. goodsName, goodsPrice, goodsTips and goodsUnderline are all
   * TextView, so swapping two of them compiles yet binds the wrong view.
   */
  public AdapterMemberGoodsBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout goodsBlock, FrameLayout goodsMain, TextView goodsName, TextView goodsPrice,
      CountdownView goodsRebate, TextView goodsTips, TextView goodsUnderline) {
    // localFieldCount is the number of observable fields for the base class.
    // AdapterMemberGoodsBindingImpl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.goodsBlock = goodsBlock;
    this.goodsMain = goodsMain;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsRebate = goodsRebate;
    this.goodsTips = goodsTips;
    this.goodsUnderline = goodsUnderline;
  }

  /**
   * Inflates and binds a View against the specified container.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param parent the container for the inflated View
   * @param attachToParent {@code true} for the View to be attached to {@code parent} or
   *                                   {@code false} otherwise
   * @return the binding for the inflated View
   */
  public static AdapterMemberGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // A null binding component makes this identical to the deprecated four-argument call.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates and binds a View against the specified container. Binding instances are
   * obtained by inflating {@code R.layout.adapter_member_goods}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param parent the container for the inflated View
   * @param attachToParent {@code true} for the View to be attached to {@code parent} or
   *                                   {@code false} otherwise
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static AdapterMemberGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // The cast is sound only while the layout id stays adapter_member_goods. Another id produces
    // another binding type and a ClassCastException.
    return (AdapterMemberGoodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_member_goods, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_member_goods}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @return the binding for the inflated View
   */
  public static AdapterMemberGoodsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the inflated root is returned unattached.
    return inflate(inflater, null);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_member_goods}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static AdapterMemberGoodsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToParent false, the root's layout_ attributes are not resolved
    // until the caller places it in a container.
    return (AdapterMemberGoodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_member_goods, null, false, bindingComponent);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @return the binding for the View
   */
  public static AdapterMemberGoodsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // view should be the root inflated from adapter_member_goods. The layout id passed below
    // selects the binding type.
    return bind(view, null);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the View
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterMemberGoodsBinding bind(View view,
      Object bindingComponent) {
    // Same cast rule as inflate: it depends on the layout id matching this class.
    return (AdapterMemberGoodsBinding)bind(bindingComponent, view, R.layout.adapter_member_goods);
  }
}
