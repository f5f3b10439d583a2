/*
 * Gives typed access to five views of the unit_member_brand layout: a mark part with a container,
 * tips text and time text, and a click part with a container and its text. It also provides the
 * static routes that create the binding. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those pass the layout id to
 * ViewDataBinding's inflate or bind helpers.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class UnitMemberBrandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout unitClick;

  @NonNull
  public final TextView unitClickText;

  @NonNull
  public final LinearLayout unitMark;

  @NonNull
  public final TextView unitMarkTime;

  @NonNull
  public final TextView unitMarkTips;

  /**
   * Arguments are stored in the order given; unitClick and unitMark share a type, as do the three
   * text views, so swapped arguments compile but bind the wrong views.
   */
  public UnitMemberBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout unitClick, TextView unitClickText, LinearLayout unitMark, TextView unitMarkTime,
      TextView unitMarkTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitClick = unitClick;
    this.unitClickText = unitClickText;
    this.unitMark = unitMark;
    this.unitMarkTime = unitMarkTime;
    this.unitMarkTips = unitMarkTips;
  }

  @NonNull
  public static UnitMemberBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitMemberBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitMemberBrandBinding>inflateInternal(inflater, R.layout.unit_member_brand, root, attachToRoot, component);
  }

  @NonNull
  public static UnitMemberBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitMemberBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the path the one-argument overload takes
    // after resolving the default component.
    return ViewDataBinding.<UnitMemberBrandBinding>inflateInternal(inflater, R.layout.unit_member_brand, null, false, component);
  }

  public static UnitMemberBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitMemberBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result to this binding type; the view given must come from
    // unit_member_brand.
    return (UnitMemberBrandBinding)bind(component, view, R.layout.unit_member_brand);
  }
}
