/*
 * Gives typed access to six views of the unit_home_ranking_view layout: a cover image, three text
 * views, a tag image and the enclosing linear layout. Creation goes through the static inflate and
 * bind overloads. Those without a component look up DataBindingUtil.getDefaultComponent() and call
 * the deprecated overloads, which hand the layout id to ViewDataBinding. A subclass passes the
 * views it finds to the constructor, the only place these final fields are set.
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

public abstract class UnitHomeRankingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView rankingPlay;

  /**
   * The type is fully qualified because the ImageView import names
   * com.fenlator.widget.view.ImageView. coverImage uses that class, while this field is the platform
   * view.
   */
  @NonNull
  public final android.widget.ImageView rankingTag;

  @NonNull
  public final TextView rankingTitle;

  @NonNull
  public final TextView rankingUpdate;

  @NonNull
  public final LinearLayout rankingView;

  /**
   * Parameter order, not layout order, decides which view lands in which field, so a subclass must
   * pass cover, play, tag, title and update, then the container.
   */
  public UnitHomeRankingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView rankingPlay, android.widget.ImageView rankingTag, TextView rankingTitle,
      TextView rankingUpdate, LinearLayout rankingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.rankingPlay = rankingPlay;
    this.rankingTag = rankingTag;
    this.rankingTitle = rankingTitle;
    this.rankingUpdate = rankingUpdate;
    this.rankingView = rankingView;
  }

  @NonNull
  public static UnitHomeRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent so layout parameters can be resolved from it; attachToRoot
    // decides whether the new tree is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitHomeRankingViewBinding>inflateInternal(inflater, R.layout.unit_home_ranking_view, root, attachToRoot, component);
  }

  @NonNull
  public static UnitHomeRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitHomeRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitHomeRankingViewBinding>inflateInternal(inflater, R.layout.unit_home_ranking_view, null, false, component);
  }

  /**
   * Binds to an existing view inflated from this layout rather than inflating a new tree.
   */
  public static UnitHomeRankingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitHomeRankingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitHomeRankingViewBinding)bind(component, view, R.layout.unit_home_ranking_view);
  }
}
