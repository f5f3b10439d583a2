package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.widget.view.ImageView;

/**
 * Abstract data-binding type holding one ImageView from com.fenlator.widget.view, not the platform
 * class.
 */
public abstract class PopupEnlargeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMax;

  public PopupEnlargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMax = imageMax;
  }

  @NonNull
  public static PopupEnlargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupEnlargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is shared by every inflate and bind overload here, so change them together.
    return ViewDataBinding.<PopupEnlargeImageBinding>inflateInternal(inflater, 2131558854, root, attachToRoot, component);
  }

  @NonNull
  public static PopupEnlargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupEnlargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupEnlargeImageBinding>inflateInternal(inflater, 2131558854, null, false, component);
  }

  public static PopupEnlargeImageBinding bind(@NonNull View view) {
    // Reads the shared binder mapper so its holder class is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupEnlargeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Null from the base bind passes the cast; any other binding class throws ClassCastException.
    return (PopupEnlargeImageBinding)bind(component, view, 2131558854);
  }
}
