/*
 * Holds typed references to the four TextViews of the popup_simple_tips layout. Each static bind
 * or inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id. The
 * data-binding mapper creates the concrete subclass, whose constructor fills the four final
 * fields. Overloads that take no component call DataBindingUtil.getDefaultComponent and then
 * forward a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;

public abstract class PopupSimpleTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView simpleLeft;

  @NonNull
  public final TextView simpleMinTips;

  @NonNull
  public final TextView simpleRight;

  @NonNull
  public final TextView simpleTips;

  /**
   * The subclass supplies the views in alphabetical field order, so simpleLeft comes from its slot
   * 3, not slot 1.
   */
  public PopupSimpleTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView simpleLeft, TextView simpleMinTips, TextView simpleRight, TextView simpleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleLeft = simpleLeft;
    this.simpleMinTips = simpleMinTips;
    this.simpleRight = simpleRight;
    this.simpleTips = simpleTips;
  }

  public static PopupSimpleTipsBinding bind(@NonNull View view) {
    // Reading the shared mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupSimpleTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a popup_simple_tips layout, since the cast assumes the mapper
    // returns this type for that id.
    return (PopupSimpleTipsBinding)bind(component, view, R.layout.popup_simple_tips);
  }

  @NonNull
  public static PopupSimpleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupSimpleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds at once. root gives layout parameters and, with attachToRoot true, also
    // becomes the parent.
    return (PopupSimpleTipsBinding)inflateInternal(inflater, R.layout.popup_simple_tips, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSimpleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupSimpleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree stays detached.
    return (PopupSimpleTipsBinding)inflateInternal(inflater, R.layout.popup_simple_tips, null, false, component);
  }
}
