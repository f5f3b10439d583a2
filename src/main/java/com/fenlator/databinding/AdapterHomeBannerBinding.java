/*
 * Gives typed access to the adapter_home_banner layout, whose one exposed view is an ImageView.
 * The short inflate and bind overloads touch the default component and then pass null as the
 * component to the deprecated overloads. Those deprecated overloads do the real work through
 * ViewDataBinding, keyed by R.layout.adapter_home_banner. AdapterHomeBannerBindingImpl supplies
 * the view lookup and the dirty-flag handling.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;

public abstract class AdapterHomeBannerBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned; in this layout it is also the root view,
     * since the Impl fills it from slot 0.
     */
    public final ImageView bannerImage;

    public AdapterHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    /**
     * The root argument supplies layout parameters; the view is added to root only when
     * attachToRoot is true, as with LayoutInflater.
     */
    public static AdapterHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AdapterHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Both root-aware inflate paths end here, and the layout id ties the result to this class.
        return ViewDataBinding.<AdapterHomeBannerBinding>inflateInternal(inflater, R.layout.adapter_home_banner, root, attachToRoot, dataBindingComponent);
    }

    public static AdapterHomeBannerBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        // Root-less path: the view gets no parent layout parameters.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterHomeBannerBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.<AdapterHomeBannerBinding>inflateInternal(inflater, R.layout.adapter_home_banner, null, false, dataBindingComponent);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static AdapterHomeBannerBinding bind(View view) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdapterHomeBannerBinding bind(View view, Object dataBindingComponent) {
        // The base-class bind returns a general ViewDataBinding, hence the cast to this type.
        return (AdapterHomeBannerBinding)bind(dataBindingComponent, view, R.layout.adapter_home_banner);
    }
}
