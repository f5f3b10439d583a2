/*
 * Typed handle on adapter_home_often_list, with nine views. They are a cover frame holding an
 * app-specific image and a play label, an info column with title, intro, tag list and status, and
 * the root LinearLayout. Public overloads load the default component and pass null to the
 * deprecated ones, which call ViewDataBinding with R.layout.adapter_home_often_list.
 * AdapterHomeOftenListBindingImpl maps the inflated views to slots and hands them to the
 * constructor in parameter order.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class AdapterHomeOftenListBinding extends ViewDataBinding {
    /**
     * FrameLayout around the cover image and play label, filled from slot 1 by the Impl.
     */
    public final FrameLayout oftenCover;
    /**
     * Typed as the app's com.fenlator.widget.view.ImageView, per the import.
     */
    public final ImageView oftenCoverImage;
    public final TextView oftenCoverPlay;
    public final LinearLayout oftenInfo;
    public final TextView oftenIntro;
    /**
     * Root of the layout; the Impl takes it from slot 0.
     */
    public final LinearLayout oftenMain;
    public final TextView oftenStatus;
    /**
     * Only the reference is held; no adapter or layout manager is set here.
     */
    public final RecyclerView oftenTag;
    public final TextView oftenTitle;

    /**
     * Parameters follow alphabetical field order, so the Impl must pass slots in that order, not
     * in slot order.
     */
    public AdapterHomeOftenListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout oftenCover, ImageView oftenCoverImage, TextView oftenCoverPlay, LinearLayout oftenInfo, TextView oftenIntro, LinearLayout oftenMain, TextView oftenStatus, RecyclerView oftenTag, TextView oftenTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oftenCover = oftenCover;
        this.oftenCoverImage = oftenCoverImage;
        this.oftenCoverPlay = oftenCoverPlay;
        this.oftenInfo = oftenInfo;
        this.oftenIntro = oftenIntro;
        this.oftenMain = oftenMain;
        this.oftenStatus = oftenStatus;
        this.oftenTag = oftenTag;
        this.oftenTitle = oftenTitle;
    }

    /**
     * Root supplies layout parameters; the view joins it only when attachToRoot is true.
     */
    public static AdapterHomeOftenListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AdapterHomeOftenListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Both root-aware inflate paths end here with this layout id.
        return ViewDataBinding.<AdapterHomeOftenListBinding>inflateInternal(inflater, R.layout.adapter_home_often_list, root, attachToRoot, dataBindingComponent);
    }

    public static AdapterHomeOftenListBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        // Without a parent, the inflated root has no parent layout parameters.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterHomeOftenListBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.<AdapterHomeOftenListBinding>inflateInternal(inflater, R.layout.adapter_home_often_list, null, false, dataBindingComponent);
    }

    /**
     * Binds views already inflated from this layout.
     */
    public static AdapterHomeOftenListBinding bind(View view) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdapterHomeOftenListBinding bind(View view, Object dataBindingComponent) {
        // The cast narrows the base result to this binding type.
        return (AdapterHomeOftenListBinding)bind(dataBindingComponent, view, R.layout.adapter_home_often_list);
    }
}
