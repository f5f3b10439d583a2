/*
 * Exposes the DatePicker of one layout and offers static factories that either attach to an
 * existing view (bind) or inflate the layout (inflate). The overloads without a component argument
 * pass null to the overloads that take one. Those hand the layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result back to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UnitDateTimerBinding extends ViewDataBinding {
  public final DatePicker datePicker;

  public UnitDateTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and final afterwards. Which view arrives depends on the slot the subclass
    // casts, not on this class.
    this.datePicker = datePicker;
  }

  public static UnitDateTimerBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static UnitDateTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UnitDateTimerBinding bind(View view, Object bindingComponent) {
    // All four factories use this same layout id, and the cast assumes the view was inflated from
    // that layout. Changing the id in one overload but not the others would make bind and inflate
    // disagree.
    return (UnitDateTimerBinding)bind(bindingComponent, view, 2131558935);
  }

  @Deprecated
  public static UnitDateTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return (UnitDateTimerBinding)inflateInternal(inflater, 2131558935, parent, attachToParent, bindingComponent);
  }

  public static UnitDateTimerBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static UnitDateTimerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attachToParent false leaves the inflated root unattached, and
    // LayoutInflater then applies no parent layout params to it.
    return (UnitDateTimerBinding)inflateInternal(inflater, 2131558935, null, false, bindingComponent);
  }
}
