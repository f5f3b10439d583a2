/*
 * Exposes a single ViewPager from one layout, with static bind and inflate factories. Overloads
 * without a component pass null to the overloads that take one. Those hand the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class UnitHomeOftenPageBinding extends ViewDataBinding {
  public final ViewPager oftenPage;

  public UnitHomeOftenPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager oftenPage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once. In UnitHomeOftenPageBindingImpl this is the slot 0 view itself rather than a child
    // found by id.
    this.oftenPage = oftenPage;
  }

  public static UnitHomeOftenPageBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static UnitHomeOftenPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UnitHomeOftenPageBinding bind(View view, Object bindingComponent) {
    // All four factories use this same layout id, and the cast assumes the view came from that
    // layout.
    return (UnitHomeOftenPageBinding)bind(bindingComponent, view, 2131558938);
  }

  @Deprecated
  public static UnitHomeOftenPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return (UnitHomeOftenPageBinding)inflateInternal(inflater, 2131558938, parent, attachToParent, bindingComponent);
  }

  public static UnitHomeOftenPageBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static UnitHomeOftenPageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent and attachToParent false return the inflated root unattached, without parent
    // layout params.
    return (UnitHomeOftenPageBinding)inflateInternal(inflater, 2131558938, null, false, bindingComponent);
  }
}
