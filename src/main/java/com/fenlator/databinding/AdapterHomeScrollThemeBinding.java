/*
 * Typed handle on adapter_home_scroll_theme: an app-specific cover image, two title text views and
 * two LinearLayouts, one of which is the root. Public inflate and bind overloads load the default
 * component and pass null as the component to the deprecated overloads. Those call ViewDataBinding
 * with R.layout.adapter_home_scroll_theme. AdapterHomeScrollThemeBindingImpl maps inflated views
 * to slots and feeds them to the constructor.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class AdapterHomeScrollThemeBinding extends ViewDataBinding {
    /**
     * Uses the app's ImageView type from com.fenlator.widget.view, per the import.
     */
    public final ImageView coverImage;
    /**
     * The layout's root; the Impl fills it from slot 0.
     */
    public final LinearLayout main;
    public final TextView maxTitle;
    public final TextView minTitle;
    /**
     * A LinearLayout, not a text view, taken from slot 2 by the Impl.
     */
    public final LinearLayout update;

    /**
     * Parameters are in alphabetical field order, which the Impl's super call must follow.
     */
    public AdapterHomeScrollThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, LinearLayout main, TextView maxTitle, TextView minTitle, LinearLayout update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.main = main;
        this.maxTitle = maxTitle;
        this.minTitle = minTitle;
        this.update = update;
    }

    /**
     * Root lends layout parameters; attachToRoot decides whether the view is added to it.
     */
    public static AdapterHomeScrollThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AdapterHomeScrollThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // The four-argument inflate ends here, keyed by this layout id.
        return ViewDataBinding.<AdapterHomeScrollThemeBinding>inflateInternal(inflater, R.layout.adapter_home_scroll_theme, root, attachToRoot, dataBindingComponent);
    }

    public static AdapterHomeScrollThemeBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        // No parent is given, so the root gets no layout parameters from one.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterHomeScrollThemeBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.<AdapterHomeScrollThemeBinding>inflateInternal(inflater, R.layout.adapter_home_scroll_theme, null, false, dataBindingComponent);
    }

    /**
     * Binds a view tree already inflated from this layout.
     */
    public static AdapterHomeScrollThemeBinding bind(View view) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdapterHomeScrollThemeBinding bind(View view, Object dataBindingComponent) {
        // The cast narrows the general base-class result to this type.
        return (AdapterHomeScrollThemeBinding)bind(dataBindingComponent, view, R.layout.adapter_home_scroll_theme);
    }
}
