/*
 * Declares the data-binding type for a layout exposing two EditTexts, an ImageView and two
 * TextViews, with the static factories that create it. All inflate and bind overloads pass one
 * layout id to ViewDataBinding.inflateInternal or bind. The library then returns the concrete
 * subclass, which supplies the five views through the constructor. The overloads without a
 * component call DataBindingUtil.getDefaultComponent before passing a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class PopupFavoritesCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText createBlurb;

  @NonNull
  public final ImageView createClose;

  @NonNull
  public final EditText createName;

  @NonNull
  public final TextView createSubmit;

  @NonNull
  public final TextView createTitle;

  /**
   * Arguments are positional in alphabetical field order, not in the order of their mapped slots.
   * A swapped pair of same-typed views, createBlurb with createName or createSubmit with
   * createTitle, would still compile but bind the wrong widget.
   */
  public PopupFavoritesCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText createBlurb, ImageView createClose, EditText createName, TextView createSubmit,
      TextView createTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBlurb = createBlurb;
    this.createClose = createClose;
    this.createName = createName;
    this.createSubmit = createSubmit;
    this.createTitle = createTitle;
  }

  @NonNull
  public static PopupFavoritesCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupFavoritesCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay equal across both inflate overloads and bind, or the routes would
    // yield bindings for different layouts.
    return ViewDataBinding.<PopupFavoritesCreateBinding>inflateInternal(inflater, 2131558855, root, attachToRoot, component);
  }

  @NonNull
  public static PopupFavoritesCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupFavoritesCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupFavoritesCreateBinding>inflateInternal(inflater, 2131558855, null, false, component);
  }

  public static PopupFavoritesCreateBinding bind(@NonNull View view) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupFavoritesCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from the layout with this id.
    return (PopupFavoritesCreateBinding)bind(component, view, 2131558855);
  }
}
