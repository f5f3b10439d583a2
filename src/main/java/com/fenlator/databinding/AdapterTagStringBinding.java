/*
 * Abstract binding for the tag item layout, exposing an icon, a text view and the tagMain
 * container. Its static bind and inflate overloads end in ViewDataBinding.bind or inflateInternal
 * with the adapter_tag_string layout, which yields the subclass registered for that layout. The
 * overloads without a component call getDefaultComponent first and pass null.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class AdapterTagStringBinding extends ViewDataBinding {

    /**
     * This is android.widget.ImageView, unlike the app's own ImageView used by the chat media
     * binding.
     */
    public final ImageView icon;
    public final LinearLayout tagMain;
    public final TextView text;

    /**
     * The views arrive already found, in icon, tagMain, text order.
     */
    public AdapterTagStringBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout tagMain, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tagMain = tagMain;
        this.text = text;
    }

    public static AdapterTagStringBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static AdapterTagStringBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated four-argument overload with a null component.
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static AdapterTagStringBinding bind(View view, Object component) {
        // The returned type depends on the layout the view came from, so the view must be an
        // adapter_tag_string root.
        return (AdapterTagStringBinding) ViewDataBinding.bind(component, view, R.layout.adapter_tag_string);
    }

    @Deprecated
    public static AdapterTagStringBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // viewGroup supplies layout params for the new root, which is added to viewGroup only when
        // attachToParent is true.
        return (AdapterTagStringBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_tag_string, viewGroup, attachToParent, component);
    }

    public static AdapterTagStringBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterTagStringBinding inflate(LayoutInflater inflater, Object component) {
        // No parent, so the root is returned detached.
        return (AdapterTagStringBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_tag_string, null, false, component);
    }
}
