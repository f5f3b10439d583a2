/*
 * Declares the typed fields of a data-binding item layout: fourteen views, from a ConstraintLayout
 * item root through lock, playing and more icons, a progress container with bar and fill views,
 * and several text views. The class is abstract. Its static inflate and bind methods go through
 * ViewDataBinding, which picks the layout's concrete binding by layout ID, and callers receive
 * that subclass typed as this class.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDramaEpisodeGridBinding extends ViewDataBinding {
  public final ImageView catalogPermission;

  public final ConstraintLayout itemRoot;

  public final ImageView ivLockTag;

  public final ImageView ivMore;

  public final ImageView ivPlayingIcon;

  public final View leftAnchor;

  public final View progressBar;

  public final FrameLayout progressContainer;

  public final View progressFill;

  public final LinearLayout statusTagContainer;

  public final TextView tvDuration;

  public final TextView tvIndex;

  public final TextView tvOfflineTag;

  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved and are stored unchanged.
   */
  public ItemDramaEpisodeGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView catalogPermission, ConstraintLayout itemRoot, ImageView ivLockTag, ImageView ivMore,
      ImageView ivPlayingIcon, View leftAnchor, View progressBar, FrameLayout progressContainer,
      View progressFill, LinearLayout statusTagContainer, TextView tvDuration, TextView tvIndex,
      TextView tvOfflineTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogPermission = catalogPermission;
    this.itemRoot = itemRoot;
    this.ivLockTag = ivLockTag;
    this.ivMore = ivMore;
    this.ivPlayingIcon = ivPlayingIcon;
    this.leftAnchor = leftAnchor;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressFill = progressFill;
    this.statusTagContainer = statusTagContainer;
    this.tvDuration = tvDuration;
    this.tvIndex = tvIndex;
    this.tvOfflineTag = tvOfflineTag;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes a null root, so the inflated view is unattached and takes no layout parameters from a
   * parent; the component handed on is null.
   */
  public static ItemDramaEpisodeGridBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemDramaEpisodeGridBinding inflate(LayoutInflater inflater,
      Object component) {
    // Both inflate paths end in inflateInternal with the same layout ID, which inflates and binds
    // in one step.
    return ViewDataBinding.inflateInternal(inflater, 2131558684, null, false, component);
  }

  public static ItemDramaEpisodeGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemDramaEpisodeGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558684, root, attachToRoot, component);
  }

  public static ItemDramaEpisodeGridBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDramaEpisodeGridBinding bind(View view, Object component) {
    // ViewDataBinding.bind picks the binding for this layout ID, and the result is cast to the
    // abstract type.
    return (ItemDramaEpisodeGridBinding) ViewDataBinding.bind(component, view, 2131558684);
  }
}
