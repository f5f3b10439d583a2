/*
 * Exposes typed handles to three views of the unit_home_ranking_item layout, along with the static
 * entry points that create the binding. A binding can be made by inflating the layout or by
 * wrapping a view tree that already exists. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That
 * twin passes the layout resource id to the ViewDataBinding helpers, while the concrete subclass
 * supplies the views themselves.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class UnitHomeRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rankingItemBack;

  @NonNull
  public final LinearLayout rankingItemMain;

  @NonNull
  public final FrameLayout rankingMain;

  /**
   * Stores the views handed up by the subclass after the superclass constructor has run; the
   * fields are final, so a binding keeps the same views for its whole life.
   */
  public UnitHomeRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rankingItemBack, LinearLayout rankingItemMain, FrameLayout rankingMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingItemBack = rankingItemBack;
    this.rankingItemMain = rankingItemMain;
    this.rankingMain = rankingMain;
  }

  @NonNull
  public static UnitHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitHomeRankingItemBinding>inflateInternal(inflater, R.layout.unit_home_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnitHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitHomeRankingItemBinding>inflateInternal(inflater, R.layout.unit_home_ranking_item, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from unit_home_ranking_item instead of inflating a new one.
   */
  public static UnitHomeRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitHomeRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitHomeRankingItemBinding)bind(component, view, R.layout.unit_home_ranking_item);
  }
}
