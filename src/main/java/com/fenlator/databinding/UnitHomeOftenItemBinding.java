/*
 * Exposes a single RecyclerView from one layout and offers static bind and inflate factories for
 * it. Overloads without a component forward null to those with one, which pass the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result back to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UnitHomeOftenItemBinding extends ViewDataBinding {
  public final RecyclerView oftenItem;

  public UnitHomeOftenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView oftenItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once. In UnitHomeOftenItemBindingImpl this is the slot 0 view itself, not a
    // child found by id.
    this.oftenItem = oftenItem;
  }

  public static UnitHomeOftenItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static UnitHomeOftenItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UnitHomeOftenItemBinding bind(View view, Object bindingComponent) {
    // Every factory here shares this layout id, so changing it in one place means changing all
    // four.
    return (UnitHomeOftenItemBinding)bind(bindingComponent, view, 2131558937);
  }

  @Deprecated
  public static UnitHomeOftenItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return (UnitHomeOftenItemBinding)inflateInternal(inflater, 2131558937, parent, attachToParent, bindingComponent);
  }

  public static UnitHomeOftenItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static UnitHomeOftenItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the root is returned unattached.
    return (UnitHomeOftenItemBinding)inflateInternal(inflater, 2131558937, null, false, bindingComponent);
  }
}
