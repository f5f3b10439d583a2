/*
 * Declares the abstract binding for a data binding layout with six views as public final fields:
 * two RecyclerViews, a material TabLayout, a TextView, a LinearLayout and a MenuBarView. The
 * non-deprecated bind and inflate methods first call DataBindingUtil.getDefaultComponent. They
 * then forward with a null component to deprecated overloads, which give this layout's resource ID
 * to ViewDataBinding.bind or inflateInternal and cast the result to this type.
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

import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMoreRankingBinding extends ViewDataBinding {
    public final TextView moreEmpty;
    public final RecyclerView moreList;
    public final MenuBarView moreMenu;
    public final LinearLayout moreRankingRoot;
    public final RecyclerView moreTab;
    public final TabLayout topTab;

    /**
     * _localFieldCount is the number of observable fields a subclass watches. The six views are
     * stored as given, without null checks.
     */
    public ActivityMoreRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moreEmpty, RecyclerView moreList, MenuBarView moreMenu, LinearLayout moreRankingRoot, RecyclerView moreTab, TabLayout topTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreEmpty = moreEmpty;
        this.moreList = moreList;
        this.moreMenu = moreMenu;
        this.moreRankingRoot = moreRankingRoot;
        this.moreTab = moreTab;
        this.topTab = topTab;
    }

    public static ActivityMoreRankingBinding bind(View view) {
        // Reading the mapper makes sure the binding utility class is initialised.
        DataBindingUtil.getDefaultComponent();
        // The value from getDefaultComponent is discarded, and a null component is forwarded.
        return ActivityMoreRankingBinding.bind(view, null);
    }

    @Deprecated
    public static ActivityMoreRankingBinding bind(View view, Object object) {
        // Binds a view that is already inflated. object is the binding component handed to the
        // library.
        return (ActivityMoreRankingBinding) ViewDataBinding.bind(object, view, 2131558468);
    }

    public static ActivityMoreRankingBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return ActivityMoreRankingBinding.inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityMoreRankingBinding inflate(LayoutInflater layoutInflater, Object object) {
        // With a null parent and no attachment, the inflated root gets no parent layout params.
        return (ActivityMoreRankingBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558468, null, false, object);
    }

    public static ActivityMoreRankingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        DataBindingUtil.getDefaultComponent();
        // Passes bl through as the attach-to-parent flag.
        return ActivityMoreRankingBinding.inflate(layoutInflater, viewGroup, bl, null);
    }

    @Deprecated
    public static ActivityMoreRankingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, Object object) {
        // viewGroup supplies layout params for the root even when bl is false.
        return (ActivityMoreRankingBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558468, viewGroup, bl, object);
    }
}
