/*
 * Data-binding base for the view_menu_bar layout, exposing its root FrameLayout and six child
 * views as final fields. Static bind and inflate overloads hand the layout id to ViewDataBinding,
 * which builds the concrete subclass, and cast the result back to this type. The component-free
 * overloads call DataBindingUtil.getDefaultComponent(), drop the result, and pass null to the
 * deprecated forms, so all paths end in ViewDataBinding.bind or inflateInternal.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class ViewMenuBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout menuMain;

    @NonNull
    public final TextView menuMaxTitle;

    @NonNull
    public final TextView menuMinTitle;

    @NonNull
    public final ImageView menuReturn;

    @NonNull
    public final LinearLayout menuRight;

    @NonNull
    public final ImageView menuShare;

    @NonNull
    public final LinearLayout menuUnit;

    /**
     * Parameters follow this order, not field order: imageView is menuReturn and imageView2 is
     * menuShare; linearLayout is menuRight and linearLayout2 is menuUnit. i is forwarded to
     * ViewDataBinding as given.
     */
    public ViewMenuBarBinding(Object obj, View view, int i, FrameLayout frameLayout, TextView textView, TextView textView2, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.menuMain = frameLayout;
        this.menuMaxTitle = textView;
        this.menuMinTitle = textView2;
        this.menuReturn = imageView;
        this.menuRight = linearLayout;
        this.menuShare = imageView2;
        this.menuUnit = linearLayout2;
    }

    @Deprecated
    public static ViewMenuBarBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the binding component, or null; the view must come from view_menu_bar.
        return (ViewMenuBarBinding) ViewDataBinding.bind(obj, view, R.layout.view_menu_bar);
    }

    @NonNull
    @Deprecated
    public static ViewMenuBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated root is attached to viewGroup.
        return (ViewMenuBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_menu_bar, viewGroup, z, obj);
    }

    @NonNull
    public static ViewMenuBarBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is loaded before binding
        DataBindingUtil.getDefaultComponent();
        // The component read above is discarded and null is passed on.
        return bind(view, null);
    }

    @NonNull
    public static ViewMenuBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Forwards the caller's parent and attach flag with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static ViewMenuBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attaching, so the caller adds the root where needed.
        return (ViewMenuBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_menu_bar, null, false, obj);
    }

    @NonNull
    public static ViewMenuBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Ends in the overload above with a null component.
        return inflate(layoutInflater, null);
    }
}
