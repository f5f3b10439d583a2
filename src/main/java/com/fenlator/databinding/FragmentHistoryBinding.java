/*
 * Abstract data-binding base for one layout: it holds eleven typed view references, which a
 * subclass passes into the constructor, and static factories that inflate or bind that layout. The
 * overloads that take no component first read the default component, then forward with a null
 * component to the deprecated overloads. Only those deprecated overloads call into
 * ViewDataBinding, each with the same id constant. The result is cast to this abstract type, so
 * callers never name the concrete subclass.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView listenAdd;

    @NonNull
    public final RecyclerView listenCatalogue;

    @NonNull
    public final ImageView listenCheckbox;

    @NonNull
    public final LinearLayout listenFolder;

    @NonNull
    public final TextView listenFolderKeys;

    @NonNull
    public final RecyclerView listenList;

    @NonNull
    public final SwipeRefreshLayout listenRefresh;

    @NonNull
    public final ImageView listenSearch;

    @NonNull
    public final LinearLayout listenSelected;

    @NonNull
    public final CheckBox listenSelectedCheck;

    @NonNull
    public final TextView listenSelectedDelete;

    public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView listenAdd, RecyclerView listenCatalogue, ImageView listenCheckbox,
            LinearLayout listenFolder, TextView listenFolderKeys, RecyclerView listenList,
            SwipeRefreshLayout listenRefresh, ImageView listenSearch, LinearLayout listenSelected,
            CheckBox listenSelectedCheck, TextView listenSelectedDelete) {
        // The base class keeps the component and root. The local field count tells it how many
        // observable fields to track, and the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is final and set only here, so the views are fixed for the binding's
        // lifetime. The parameter order must match the order of the casts in the subclass
        // constructor, or views would land in the wrong fields.
        this.listenAdd = listenAdd;
        this.listenCatalogue = listenCatalogue;
        this.listenCheckbox = listenCheckbox;
        this.listenFolder = listenFolder;
        this.listenFolderKeys = listenFolderKeys;
        this.listenList = listenList;
        this.listenRefresh = listenRefresh;
        this.listenSearch = listenSearch;
        this.listenSelected = listenSelected;
        this.listenSelectedCheck = listenSelectedCheck;
        this.listenSelectedDelete = listenSelectedDelete;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component. When attachToRoot is true, the inflated tree is added to
        // root; when false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths and the bind path pass this same id constant. It must be the same in
        // all three, or bind would check a view against a different layout than inflate produces.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, 2131558615, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // Has no parent, so the inflated view gets no container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attach is false, so the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, 2131558615, null, false, component);
    }

    public static FragmentHistoryBinding bind(@NonNull View view) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // Wraps a view that is already inflated instead of creating a new one, again with a null
        // component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general ViewDataBinding for the id, so the cast narrows it to this
        // class.
        return (FragmentHistoryBinding)bind(component, view, 2131558615);
    }
}
