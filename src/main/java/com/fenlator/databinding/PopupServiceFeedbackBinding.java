/*
 * Holds typed references to the views of the popup_service_feedback layout: a TabLayout, an
 * EditText, a RecyclerView and two TextViews. Each static bind or inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. The data-binding mapper turns the
 * id into the concrete subclass, whose constructor fills the five final fields. Overloads without
 * a component argument first call DataBindingUtil.getDefaultComponent, then pass a null component
 * to the deprecated overloads.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public abstract class PopupServiceFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedsCancel;

  @NonNull
  public final EditText feedsEdit;

  @NonNull
  public final RecyclerView feedsImage;

  @NonNull
  public final TextView feedsSubmit;

  @NonNull
  public final TabLayout feedsTab;

  /**
   * The concrete subclass calls this with views it has already cast from the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0.
   */
  public PopupServiceFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedsCancel, EditText feedsEdit, RecyclerView feedsImage, TextView feedsSubmit,
      TabLayout feedsTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedsCancel = feedsCancel;
    this.feedsEdit = feedsEdit;
    this.feedsImage = feedsImage;
    this.feedsSubmit = feedsSubmit;
    this.feedsTab = feedsTab;
  }

  public static PopupServiceFeedbackBinding bind(@NonNull View view) {
    // Reading the shared mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupServiceFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from popup_service_feedback, because the cast relies on the mapper
    // returning this type for that layout id.
    return (PopupServiceFeedbackBinding)bind(component, view, R.layout.popup_service_feedback);
  }

  @NonNull
  public static PopupServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Makes the same preparatory call as bind(View), then passes a null component on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return (PopupServiceFeedbackBinding)inflateInternal(inflater, R.layout.popup_service_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static PopupServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from a container and stays
    // detached.
    return (PopupServiceFeedbackBinding)inflateInternal(inflater, R.layout.popup_service_feedback, null, false, component);
  }
}
