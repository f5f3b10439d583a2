/*
 * Declares the data-binding base type for the browser layout, holding its WebView, Toolbar and
 * title TextView. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_browser. The data-binding library
 * supplies the concrete subclass that fills the three fields.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final WebView browser;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views arrive already located and cast by the subclass. The argument order is
   * browser, toolbar, title, and the subclass must pass them in that order.
   */
  public ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView browser, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browser = browser;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null second argument picks the (inflater, Object component) overload, giving a view with
    // no parent and no component that is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, null, false, component);
  }

  public static ActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by naming this layout's id, then casts the result to this
    // type.
    return (ActivityBrowserBinding)bind(component, view, R.layout.activity_browser);
  }
}
