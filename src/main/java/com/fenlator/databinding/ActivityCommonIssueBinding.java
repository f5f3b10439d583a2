/*
 * Abstract binding with final references to a RecyclerView, a MenuBarView and a TabLayout from one
 * layout. The static bind and inflate overloads forward to ViewDataBinding with layout id
 * 2131558453 and cast the result to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCommonIssueBinding extends ViewDataBinding {

    public final RecyclerView issueList;

    public final MenuBarView issueMenu;

    public final TabLayout issueTag;

    /**
     * Views are passed by position from ActivityCommonIssueBindingImpl, so the parameter order
     * must stay matched with its casts.
     */
    public ActivityCommonIssueBinding(Object dataBindingComponent, View root, int localFieldCount, RecyclerView issueList, MenuBarView issueMenu, TabLayout issueTag) {
        super(dataBindingComponent, root, localFieldCount);
        this.issueList = issueList;
        this.issueMenu = issueMenu;
        this.issueTag = issueTag;
    }

    /**
     * The default component is fetched but not used, and the forwarded component is null.
     */
    public static ActivityCommonIssueBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * z is passed on as attachToRoot, together with a null component.
     */
    public static ActivityCommonIssueBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * The deprecated overloads are where every path ends, and each repeats layout id 2131558453.
     */
    @Deprecated
    public static ActivityCommonIssueBinding bind(View root, Object component) {
        return (ActivityCommonIssueBinding) ViewDataBinding.bind(component, root, 2131558453);
    }

    @Deprecated
    public static ActivityCommonIssueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCommonIssueBinding) ViewDataBinding.inflateInternal(inflater, 2131558453, root, attachToRoot, component);
    }

    /**
     * Uses the overload that inflates with no parent and attachToRoot false, so the caller
     * attaches the returned root.
     */
    public static ActivityCommonIssueBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ActivityCommonIssueBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCommonIssueBinding) ViewDataBinding.inflateInternal(inflater, 2131558453, (ViewGroup) null, false, component);
    }
}
