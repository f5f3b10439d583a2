/*
 * Declares the data-binding base type for the second browser layout, exposing its MenuBarView and
 * its WebView page. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_browser_v2. The data-binding library builds the concrete subclass
 * that passes both views to the constructor.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityBrowserV2Binding extends ViewDataBinding {
  @NonNull
  public final MenuBarView browserMenu;

  @NonNull
  public final WebView browserPage;

  /**
   * Both views are assigned once and never change. The subclass passes the menu before the page to
   * match this parameter order.
   */
  public ActivityBrowserV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuBarView browserMenu, WebView browserPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserMenu = browserMenu;
    this.browserPage = browserPage;
  }

  @NonNull
  public static ActivityBrowserV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null as the second argument selects the (inflater, Object component) overload, so the result
    // is inflated without a parent and is left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBrowserV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserV2Binding>inflateInternal(inflater, R.layout.activity_browser_v2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent set to null and attachToParent set to false.
    return ViewDataBinding.<ActivityBrowserV2Binding>inflateInternal(inflater, R.layout.activity_browser_v2, null, false, component);
  }

  public static ActivityBrowserV2Binding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBrowserV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrowserV2Binding)bind(component, view, R.layout.activity_browser_v2);
  }
}
