/*
 * Holds typed references to ten views of the popup_simple_select layout: a DateTimerUnit, four
 * TextViews and five LinearLayouts. The static bind and inflate overloads pass a view or inflater,
 * together with that layout id, to ViewDataBinding. The data-binding mapper then builds the
 * concrete subclass, which fills every final field through the constructor. Overloads without a
 * component call DataBindingUtil.getDefaultComponent first and forward null as the component, so
 * all six paths end in ViewDataBinding.bind or inflateInternal.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.common.unit.DateTimerUnit;

public abstract class PopupSimpleSelectBinding extends ViewDataBinding {
  /**
   * Typed as the app's own DateTimerUnit view, so the element with id calendar_date must be that
   * class or a subclass, or the cast in the subclass constructor fails.
   */
  @NonNull
  public final DateTimerUnit calendarDate;

  @NonNull
  public final TextView calendarSubmit;

  @NonNull
  public final LinearLayout favoritesDelete;

  @NonNull
  public final LinearLayout favoritesModify;

  @NonNull
  public final TextView sexGirl;

  @NonNull
  public final TextView sexMale;

  @NonNull
  public final TextView sexSecret;

  @NonNull
  public final LinearLayout showCalendar;

  @NonNull
  public final LinearLayout showFavorites;

  @NonNull
  public final LinearLayout showSex;

  /**
   * The ten view parameters arrive in alphabetical field order, which differs from the slot order
   * in the subclass table. Each one must come from the slot holding the same id.
   */
  public PopupSimpleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimerUnit calendarDate, TextView calendarSubmit, LinearLayout favoritesDelete,
      LinearLayout favoritesModify, TextView sexGirl, TextView sexMale, TextView sexSecret,
      LinearLayout showCalendar, LinearLayout showFavorites, LinearLayout showSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDate = calendarDate;
    this.calendarSubmit = calendarSubmit;
    this.favoritesDelete = favoritesDelete;
    this.favoritesModify = favoritesModify;
    this.sexGirl = sexGirl;
    this.sexMale = sexMale;
    this.sexSecret = sexSecret;
    this.showCalendar = showCalendar;
    this.showFavorites = showFavorites;
    this.showSex = showSex;
  }

  public static PopupSimpleSelectBinding bind(@NonNull View view) {
    // Reading the shared mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupSimpleSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the mapper returns this type for popup_simple_select, so the view must come
    // from that layout.
    return (PopupSimpleSelectBinding)bind(component, view, R.layout.popup_simple_select);
  }

  @NonNull
  public static PopupSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (PopupSimpleSelectBinding)inflateInternal(inflater, R.layout.popup_simple_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is neither attached nor given container layout parameters.
    return (PopupSimpleSelectBinding)inflateInternal(inflater, R.layout.popup_simple_select, null, false, component);
  }
}
