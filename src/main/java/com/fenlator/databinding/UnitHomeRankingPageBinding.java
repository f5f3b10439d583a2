/*
 * Binds the unit_home_ranking_page layout, whose only exposed view is its root frame. The binding
 * can be obtained by inflating with or without a parent, or by wrapping an existing view.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent() and hand off to the
 * deprecated overloads that name the layout resource.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class UnitHomeRankingPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rankingPageMain;

  /**
   * Keeps the frame handed up by the subclass; the local field count is passed to ViewDataBinding
   * unchanged.
   */
  public UnitHomeRankingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rankingPageMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingPageMain = rankingPageMain;
  }

  @NonNull
  public static UnitHomeRankingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeRankingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitHomeRankingPageBinding>inflateInternal(inflater, R.layout.unit_home_ranking_page, root, attachToRoot, component);
  }

  @NonNull
  public static UnitHomeRankingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component first; the overload it calls then inflates with a null parent
    // and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeRankingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitHomeRankingPageBinding>inflateInternal(inflater, R.layout.unit_home_ranking_page, null, false, component);
  }

  public static UnitHomeRankingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitHomeRankingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type; the view given must come from
    // unit_home_ranking_page.
    return (UnitHomeRankingPageBinding)bind(component, view, R.layout.unit_home_ranking_page);
  }
}
