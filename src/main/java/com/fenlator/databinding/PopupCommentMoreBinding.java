/*
 * Declares the data-binding type for a layout that exposes two child views, a LinearLayout and a
 * TextView, along with the static factories that create it. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id. The library then returns the
 * concrete subclass, whose constructor fills the two final fields. The overloads without a
 * component argument first call DataBindingUtil.getDefaultComponent and then pass null as the
 * component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class PopupCommentMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commMoreDel;

  @NonNull
  public final TextView textView4;

  /**
   * Receives views that the subclass has already pulled from its mapped bindings array and stores
   * them unchanged, so both fields stay fixed for the life of the binding.
   */
  public PopupCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commMoreDel, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commMoreDel = commMoreDel;
    this.textView4 = textView4;
  }

  @NonNull
  public static PopupCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one in the other inflate overload and in bind, or the entry
    // points would produce bindings for different layouts.
    return ViewDataBinding.<PopupCommentMoreBinding>inflateInternal(inflater, 2131558851, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCommentMoreBinding>inflateInternal(inflater, 2131558851, null, false, component);
  }

  public static PopupCommentMoreBinding bind(@NonNull View view) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupCommentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the layout with this id, because bind
    // picks the binding class from that id.
    return (PopupCommentMoreBinding)bind(component, view, 2131558851);
  }
}
