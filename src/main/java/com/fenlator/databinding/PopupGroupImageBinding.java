/*
 * Holds typed references to the five views of the popup_group_image layout, plus static methods
 * that inflate that layout or attach to a view already holding it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.popup_group_image, the shorter ones by way of the
 * deprecated overloads with a null component. bind(view) reaches ViewDataBinding.bind with the
 * same id. The concrete binding built by the library passes the views to the constructor, which
 * stores each in a final field for callers to read directly.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class PopupGroupImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView qqCopy;
    @NonNull
    public final TextView qqNum;
    @NonNull
    public final FrameLayout qqQr;
    @NonNull
    public final ImageView qqQrImage;
    @NonNull
    public final TextView qqSave;

    /**
     * Stores the views the subclass has already cast. Three parameters are TextViews, so a call
     * with two of them swapped still compiles but wires the wrong views.
     */
    public PopupGroupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView qqCopy, TextView qqNum, FrameLayout qqQr, ImageView qqQrImage, TextView qqSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qqCopy = qqCopy;
        this.qqNum = qqNum;
        this.qqQr = qqQr;
        this.qqQrImage = qqQrImage;
        this.qqSave = qqSave;
    }

    /**
     * Inflates under root, attaching only when attachToRoot is true, with a null binding
     * component.
     */
    @NonNull
    public static PopupGroupImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static PopupGroupImageBinding inflate(@NonNull LayoutInflater inflater) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        // The single null resolves to the (LayoutInflater, Object) overload, which fixes root to
        // null and attachToRoot to false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PopupGroupImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.popup_group_image and returns the binding the library builds for that
        // id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_group_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupGroupImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopupGroupImageBinding>inflateInternal(inflater, R.layout.popup_group_image, null, false, component);
    }

    /**
     * Attaches to a view that already holds this layout rather than inflating a new one.
     */
    public static PopupGroupImageBinding bind(@NonNull View view) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PopupGroupImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fixes the binding found for the layout id to this type.
        return (PopupGroupImageBinding)bind(component, view, R.layout.popup_group_image);
    }
}
