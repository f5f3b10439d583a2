/*
 * Exposes the adapter_feeds_image layout's root FrameLayout serviceMain and its image view
 * serviceImage as final fields. The static inflate overloads inflate R.layout.adapter_feeds_image
 * through ViewDataBinding.inflateInternal, using DataBindingUtil.getDefaultComponent() when no
 * component is given. bind attaches to a view already inflated from that layout through
 * ViewDataBinding.bind.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

/**
 * serviceImage is com.fenlator.widget.view.ImageView, not android.widget.ImageView. The import
 * decides which type callers get.
 */
public abstract class AdapterFeedsImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final FrameLayout serviceMain;

  /**
   * Takes serviceImage first and serviceMain second, in field order. The subclass fills them from
   * slot 1 and slot 0 in that order.
   */
  public AdapterFeedsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView serviceImage, FrameLayout serviceMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceImage = serviceImage;
    this.serviceMain = serviceMain;
  }

  @NonNull
  public static AdapterFeedsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFeedsImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFeedsImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<AdapterFeedsImageBinding>inflateInternal(inflater, R.layout.adapter_feeds_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdapterFeedsImageBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false returns an unattached root, which the caller adds to a
    // container itself.
    return ViewDataBinding.<AdapterFeedsImageBinding>inflateInternal(inflater, R.layout.adapter_feeds_image, null, false, bindingComponent);
  }

  public static AdapterFeedsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFeedsImageBinding bind(@NonNull View view, Object bindingComponent) {
    // Looks up or creates the binding for the given view through the library and casts it to this
    // type.
    return (AdapterFeedsImageBinding)bind(bindingComponent, view, R.layout.adapter_feeds_image);
  }
}
