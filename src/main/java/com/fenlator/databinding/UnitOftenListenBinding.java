/*
 * Data-binding base for the unit_often_listen layout. It holds final references to eight views of
 * that layout and offers static bind and inflate factories that pass the layout id to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass, and each factory returns it cast
 * to this type. The short overloads call DataBindingUtil.getDefaultComponent(), discard the
 * result, and forward null to the deprecated overloads that take a component object, so every path
 * ends in ViewDataBinding.bind or inflateInternal.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class UnitOftenListenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout iconTop;

    @NonNull
    public final TextView oftenMore;

    @NonNull
    public final ViewPager oftenPage;

    @NonNull
    public final TabLayout oftenTab;

    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout textTop;

    @NonNull
    public final TextView tips;

    /**
     * The int i is forwarded to ViewDataBinding unchanged, and UnitOftenListenBindingImpl passes
     * 0. Parameters follow this order, not field order: textView becomes oftenMore, textView2
     * becomes text and textView3 becomes tips.
     */
    public UnitOftenListenBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView, ViewPager viewPager, TabLayout tabLayout, TextView textView2, LinearLayout linearLayout2, TextView textView3) {
        super(obj, view, i);
        this.icon = imageView;
        this.iconTop = linearLayout;
        this.oftenMore = textView;
        this.oftenPage = viewPager;
        this.oftenTab = tabLayout;
        this.text = textView2;
        this.textTop = linearLayout2;
        this.tips = textView3;
    }

    @Deprecated
    public static UnitOftenListenBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from unit_often_listen; obj is the binding component, or
        // null for none.
        return (UnitOftenListenBinding) ViewDataBinding.bind(obj, view, R.layout.unit_often_listen);
    }

    @NonNull
    @Deprecated
    public static UnitOftenListenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the new root is attached to viewGroup, which also supplies the root's
        // layout parameters.
        return (UnitOftenListenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.unit_often_listen, viewGroup, z, obj);
    }

    @NonNull
    public static UnitOftenListenBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is loaded before binding
        DataBindingUtil.getDefaultComponent();
        // The component read above is not used; null is passed, so the binding is created without
        // one.
        return bind(view, null);
    }

    @NonNull
    public static UnitOftenListenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, keeping the caller's parent and attach choice.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static UnitOftenListenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and attach false, the caller must add the returned root to a container
        // itself.
        return (UnitOftenListenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.unit_often_listen, null, false, obj);
    }

    @NonNull
    public static UnitOftenListenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Ends in the overload above, so the root is neither attached nor given parent layout
        // parameters.
        return inflate(layoutInflater, null);
    }
}
