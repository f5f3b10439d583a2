/*
 * Typed entry points for the adapter_home_grids_theme layout: a cover image and two text views.
 * The non-deprecated inflate and bind overloads load the default component, then pass null as the
 * component to the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.adapter_home_grids_theme. AdapterHomeGridsThemeBindingImpl fills the three fields from
 * the inflated tree and keeps the root to itself.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

/**
 * Typed handle on adapter_home_grids_theme. coverImage is com.fenlator.widget.view.ImageView, not
 * android.widget.ImageView, so callers get the app's own type.
 */
public abstract class AdapterHomeGridsThemeBinding extends ViewDataBinding {
    /**
     * The three views are final references, assigned once in the constructor.
     */
    public final ImageView coverImage;
    public final TextView tag;
    public final TextView title;

    /**
     * Argument order must match the Impl's super call: cover image, tag, title.
     */
    public AdapterHomeGridsThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView tag, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.tag = tag;
        this.title = title;
    }

    /**
     * With attachToRoot false, root only lends its layout parameters and the caller adds the view
     * itself.
     */
    public static AdapterHomeGridsThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AdapterHomeGridsThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Layout id and class are paired here; a different id would produce a binding for another
        // layout.
        return ViewDataBinding.<AdapterHomeGridsThemeBinding>inflateInternal(inflater, R.layout.adapter_home_grids_theme, root, attachToRoot, dataBindingComponent);
    }

    public static AdapterHomeGridsThemeBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        // Root-less path: the view is inflated with no parent layout parameters.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterHomeGridsThemeBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.<AdapterHomeGridsThemeBinding>inflateInternal(inflater, R.layout.adapter_home_grids_theme, null, false, dataBindingComponent);
    }

    /**
     * Binds an existing view tree of this layout rather than inflating.
     */
    public static AdapterHomeGridsThemeBinding bind(View view) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdapterHomeGridsThemeBinding bind(View view, Object dataBindingComponent) {
        // The base result is narrowed to this type by the cast.
        return (AdapterHomeGridsThemeBinding)bind(dataBindingComponent, view, R.layout.adapter_home_grids_theme);
    }
}
