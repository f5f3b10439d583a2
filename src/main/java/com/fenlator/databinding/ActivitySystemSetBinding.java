/*
 * Exposes typed, final view fields for the activity_system_set layout and static factories that
 * produce a binding for it. Inflation goes through ViewDataBinding.inflateInternal and wrapping an
 * existing view goes through ViewDataBinding.bind, both keyed by R.layout.activity_system_set,
 * which fills the fields through the constructor. Factories without a component argument call
 * DataBindingUtil.getDefaultComponent and then forward a null component to their deprecated
 * counterparts.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivitySystemSetBinding extends ViewDataBinding {
    public final ImageView setAvatar;
    public final MaterialCardView setLogoff;
    public final MenuBarView setMenu;
    public final MaterialCardView setPasswd;
    public final LinearLayout setPhone;
    public final TextView setPhoneText;
    public final MaterialCardView setPrivacy;
    public final MaterialCardView setQuit;
    public final MaterialCardView setUser;
    public final MaterialCardView setVersion;
    public final TextView setVersionText;
    public final TextView setVersionTitle;

    /**
     * Twelve views follow the three base arguments and are assigned by position. Six of them are
     * MaterialCardViews, so a subclass must keep this exact order or card fields silently swap.
     */
    public ActivitySystemSetBinding(Object obj, View view, int i, ImageView imageView, MaterialCardView materialCardView,
            MenuBarView menuBarView, MaterialCardView materialCardView2, LinearLayout linearLayout, TextView textView,
            MaterialCardView materialCardView3, MaterialCardView materialCardView4, MaterialCardView materialCardView5,
            MaterialCardView materialCardView6, TextView textView2, TextView textView3) {
        // obj, view and i go to ViewDataBinding untouched; this class never uses them afterward.
        super(obj, view, i);
        this.setAvatar = imageView;
        this.setLogoff = materialCardView;
        this.setMenu = menuBarView;
        this.setPasswd = materialCardView2;
        this.setPhone = linearLayout;
        this.setPhoneText = textView;
        this.setPrivacy = materialCardView3;
        this.setQuit = materialCardView4;
        this.setUser = materialCardView5;
        this.setVersion = materialCardView6;
        this.setVersionText = textView2;
        this.setVersionTitle = textView3;
    }

    public static ActivitySystemSetBinding inflate(LayoutInflater layoutInflater) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component, which leads to a detached inflate with no parent.
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivitySystemSetBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The root is returned unattached; the cast throws ClassCastException if the binding
        // created for this layout id is of another type.
        return (ActivitySystemSetBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.activity_system_set, (ViewGroup) null, false, obj);
    }

    public static ActivitySystemSetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // The attach decision z and the parent are passed through unchanged.
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    @Deprecated
    public static ActivitySystemSetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z true the inflated root is added to viewGroup; with z false viewGroup only
        // supplies layout parameters.
        return (ActivitySystemSetBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.activity_system_set, viewGroup, z, obj);
    }

    public static ActivitySystemSetBinding bind(View view) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // Uses a null component for the wrap.
        return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivitySystemSetBinding bind(View view, Object obj) {
        // Binds to a view that must already be inflated from activity_system_set; no new views are
        // created.
        return (ActivitySystemSetBinding) ViewDataBinding.bind(obj, view, (int) R.layout.activity_system_set);
    }
}
