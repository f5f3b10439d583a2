/*
 * Typed handle on adapter_home_list, exposing nine views. They are text views for the tag, titles,
 * counts and update status, an app-specific cover image, a RecyclerView and the root LinearLayout.
 * Public overloads load the default component and pass null to the deprecated overloads, which
 * call ViewDataBinding with R.layout.adapter_home_list. The constructor only stores the views;
 * AdapterHomeListBindingImpl decides which mapped slot becomes which field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class AdapterHomeListBinding extends ViewDataBinding {
    public final TextView businessTypeTag;
    /**
     * Typed as com.fenlator.widget.view.ImageView from the import, not android.widget.ImageView.
     */
    public final ImageView coverImage;
    public final TextView listCollectNum;
    /**
     * Also the layout's root view, because the Impl fills it from slot 0.
     */
    public final LinearLayout listMain;
    public final TextView listPlayNum;
    public final TextView maxTitle;
    public final TextView minTitle;
    /**
     * Only the reference is held; no adapter or layout manager is set in this class.
     */
    public final RecyclerView scrollTag;
    public final TextView updateStatus;

    /**
     * Parameters follow alphabetical field order, not slot order, so the Impl's super call reads
     * its array out of sequence.
     */
    public AdapterHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView businessTypeTag, ImageView coverImage, TextView listCollectNum, LinearLayout listMain, TextView listPlayNum, TextView maxTitle, TextView minTitle, RecyclerView scrollTag, TextView updateStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessTypeTag = businessTypeTag;
        this.coverImage = coverImage;
        this.listCollectNum = listCollectNum;
        this.listMain = listMain;
        this.listPlayNum = listPlayNum;
        this.maxTitle = maxTitle;
        this.minTitle = minTitle;
        this.scrollTag = scrollTag;
        this.updateStatus = updateStatus;
    }

    /**
     * The root argument lends layout parameters; attachToRoot decides whether the view is also
     * added to it.
     */
    public static AdapterHomeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AdapterHomeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Every four-argument inflate lands here, keyed by R.layout.adapter_home_list.
        return ViewDataBinding.<AdapterHomeListBinding>inflateInternal(inflater, R.layout.adapter_home_list, root, attachToRoot, dataBindingComponent);
    }

    public static AdapterHomeListBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        // No parent is given, so no layout parameters come from one.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterHomeListBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.<AdapterHomeListBinding>inflateInternal(inflater, R.layout.adapter_home_list, null, false, dataBindingComponent);
    }

    /**
     * Works on a view already inflated from this layout.
     */
    public static AdapterHomeListBinding bind(View view) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdapterHomeListBinding bind(View view, Object dataBindingComponent) {
        // The cast narrows the base-class result to this binding type.
        return (AdapterHomeListBinding)bind(dataBindingComponent, view, R.layout.adapter_home_list);
    }
}
