/*
 * Declares the typed view handles for a playlist song row and the static factories that create an
 * instance from an existing view or by inflating. Each factory ends in a ViewDataBinding call that
 * receives the same fixed integer constant and an optional binding component. The result is cast
 * to this type, so whatever the library returns must be a subclass of it. That subclass's
 * constructor fills these final fields. The overloads without a component forward with null.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Layout: res/layout/item_playlist_song.xml
 */
public abstract class ItemPlaylistSongBinding extends ViewDataBinding {
    public final LinearLayout authorDurationContainer;

    public final LinearLayout catalogForm;

    public final ImageView catalogIcon;

    public final FrameLayout catalogMain;

    public final ImageView ivMore;

    public final TextView tvDuration;

    public final TextView tvFee;

    public final ShapeLinearLayout tvFeeHolder;

    public final TextView tvIndex;

    public final TextView tvPlayCount;

    public final TextView tvTitle;

    /**
     * A subclass calls this once it has located the views. _localFieldCount goes straight to
     * ViewDataBinding, and each view argument is stored unchanged in the field of the same name.
     */
    public ItemPlaylistSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout authorDurationContainer, LinearLayout catalogForm, ImageView catalogIcon,
            FrameLayout catalogMain, ImageView ivMore, TextView tvDuration,
            TextView tvFee, ShapeLinearLayout tvFeeHolder,
            TextView tvIndex, TextView tvPlayCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorDurationContainer = authorDurationContainer;
        this.catalogForm = catalogForm;
        this.catalogIcon = catalogIcon;
        this.catalogMain = catalogMain;
        this.ivMore = ivMore;
        this.tvDuration = tvDuration;
        this.tvFee = tvFee;
        this.tvFeeHolder = tvFeeHolder;
        this.tvIndex = tvIndex;
        this.tvPlayCount = tvPlayCount;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds a row that is already inflated; the result equals bind(root, null), so no binding
     * component takes part.
     */
    public static ItemPlaylistSongBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    /**
     * Inflates using root as the parent. attachToRoot decides whether the row is added to root,
     * and the call forwards with a null component.
     */
    public static ItemPlaylistSongBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Casts whatever the library binds to root, so a binding of another type raises
     * ClassCastException here.
     */
    @Deprecated
    public static ItemPlaylistSongBinding bind(View root, Object component) {
        return (ItemPlaylistSongBinding) ViewDataBinding.bind(component, root, 2131558705);
    }

    /**
     * Inflation with an explicit component; the same constant and arguments go to inflateInternal
     * unchanged.
     */
    @Deprecated
    public static ItemPlaylistSongBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemPlaylistSongBinding) ViewDataBinding.inflateInternal(inflater, 2131558705, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, which leaves adding the root view to the
     * caller.
     */
    public static ItemPlaylistSongBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Variant with an explicit component: the parent is null and attaching is off.
     */
    @Deprecated
    public static ItemPlaylistSongBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ItemPlaylistSongBinding) ViewDataBinding.inflateInternal(inflater, 2131558705, null, false, component);
    }
}
