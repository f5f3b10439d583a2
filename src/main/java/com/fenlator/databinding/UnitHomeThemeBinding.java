/*
 * Exposes twelve views of the unit_home_theme layout. By name they fall into an icon group (icon,
 * top row, more container, more text, more image), a matching text group, a tips text and a
 * NestRecyclerView list. The static inflate and bind overloads without a component resolve
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those pass
 * R.layout.unit_home_theme to the ViewDataBinding helpers, and the subclass supplies the located
 * views to the constructor.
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
import com.fenlator.widget.view.ImageView;
import com.fenlator.widget.view.NestRecyclerView;

public abstract class UnitHomeThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconMore;

  /**
   * The type is fully qualified because the ImageView import names
   * com.fenlator.widget.view.ImageView. icon uses that class; this field and textMoreIcon are
   * platform views.
   */
  @NonNull
  public final android.widget.ImageView iconMoreIcon;

  @NonNull
  public final TextView iconMoreText;

  @NonNull
  public final LinearLayout iconTop;

  @NonNull
  public final NestRecyclerView list;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textMore;

  @NonNull
  public final android.widget.ImageView textMoreIcon;

  @NonNull
  public final TextView textMoreText;

  @NonNull
  public final LinearLayout textTop;

  @NonNull
  public final TextView tips;

  /**
   * Stores the twelve views in argument order; iconTop, textTop, iconMore and textMore share one
   * type, so a subclass that swaps them compiles but fills the wrong fields.
   */
  public UnitHomeThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout iconMore, android.widget.ImageView iconMoreIcon, TextView iconMoreText,
      LinearLayout iconTop, NestRecyclerView list, TextView text, LinearLayout textMore,
      android.widget.ImageView textMoreIcon, TextView textMoreText, LinearLayout textTop, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconMore = iconMore;
    this.iconMoreIcon = iconMoreIcon;
    this.iconMoreText = iconMoreText;
    this.iconTop = iconTop;
    this.list = list;
    this.text = text;
    this.textMore = textMore;
    this.textMoreIcon = textMoreIcon;
    this.textMoreText = textMoreText;
    this.textTop = textTop;
    this.tips = tips;
  }

  @NonNull
  public static UnitHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the deprecated overload then inflates the layout under
    // the given parent and attaches only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitHomeThemeBinding>inflateInternal(inflater, R.layout.unit_home_theme, root, attachToRoot, component);
  }

  @NonNull
  public static UnitHomeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so root layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitHomeThemeBinding>inflateInternal(inflater, R.layout.unit_home_theme, null, false, component);
  }

  public static UnitHomeThemeBinding bind(@NonNull View view) {
    // Attaches to a view tree already built from this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitHomeThemeBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitHomeThemeBinding)bind(component, view, R.layout.unit_home_theme);
  }
}
