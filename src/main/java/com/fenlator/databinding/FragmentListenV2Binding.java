/*
 * Abstract data-binding base for a third layout, holding thirteen typed views. These are the same
 * eleven names as the history binding plus a TabLayout and a MenuBarView. A subclass supplies the
 * views through the constructor. The overloads that take no component read the default component
 * and forward with a null component to the deprecated overloads. Only those deprecated overloads
 * call ViewDataBinding, each with one shared id constant.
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

import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentListenV2Binding extends ViewDataBinding {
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
    public final TabLayout listenMax;

    @NonNull
    public final MenuBarView listenMenu;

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

    public FragmentListenV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView listenAdd, RecyclerView listenCatalogue, ImageView listenCheckbox,
            LinearLayout listenFolder, TextView listenFolderKeys, RecyclerView listenList,
            TabLayout listenMax, MenuBarView listenMenu, SwipeRefreshLayout listenRefresh,
            ImageView listenSearch, LinearLayout listenSelected, CheckBox listenSelectedCheck,
            TextView listenSelectedDelete) {
        // The base class keeps the component, the root and the local field count, and the subclass
        // shown passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned only here. The thirteen parameters must stay in the order
        // the subclass casts them, or fields receive the wrong views.
        this.listenAdd = listenAdd;
        this.listenCatalogue = listenCatalogue;
        this.listenCheckbox = listenCheckbox;
        this.listenFolder = listenFolder;
        this.listenFolderKeys = listenFolderKeys;
        this.listenList = listenList;
        // This reference and the next are the only views that the history binding's otherwise
        // matching field set does not have.
        this.listenMax = listenMax;
        this.listenMenu = listenMenu;
        this.listenRefresh = listenRefresh;
        this.listenSearch = listenSearch;
        this.listenSelected = listenSelected;
        this.listenSelectedCheck = listenSelectedCheck;
        this.listenSelectedDelete = listenSelectedDelete;
    }

    @NonNull
    public static FragmentListenV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, and attaches the tree to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentListenV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This constant must match the one used by the other inflate path and by bind.
        return ViewDataBinding.<FragmentListenV2Binding>inflateInternal(inflater, 2131558617, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentListenV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // With no parent, the view is created detached and without container layout parameters.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentListenV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root comes back unattached, so adding it to a hierarchy is up to the caller.
        return ViewDataBinding.<FragmentListenV2Binding>inflateInternal(inflater, 2131558617, null, false, component);
    }

    public static FragmentListenV2Binding bind(@NonNull View view) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // Binds a view that already exists, with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentListenV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's general binding result to this class.
        return (FragmentListenV2Binding)bind(component, view, 2131558617);
    }
}
