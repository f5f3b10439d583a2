/*
 * Abstract binding that holds final references to four views of one layout: a RecyclerView, a
 * MenuBarView, a SwipeRefreshLayout and a CommentContentUnit. The static bind and inflate
 * overloads all end in ViewDataBinding.bind or ViewDataBinding.inflateInternal with layout id
 * 2131558451, and cast the result to this type. A subclass fills the fields once, through the
 * constructor.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlator.common.unit.CommentContentUnit;
import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityCommentDialogBinding extends ViewDataBinding {

    public final RecyclerView commDialogList;

    public final MenuBarView commDialogMenu;

    public final SwipeRefreshLayout commDialogRefresh;

    public final CommentContentUnit commDialogUnit;

    /**
     * The view parameters are positional, and ActivityCommentDialogBindingImpl passes its casts in
     * this order, so reordering them here would put the wrong view in a field. Parameter names
     * differ from the fields, for example commList sets commDialogList.
     */
    public ActivityCommentDialogBinding(Object dataBindingComponent, View root, int localFieldCount, RecyclerView commList, MenuBarView commMenu, SwipeRefreshLayout commRefresh, CommentContentUnit commUnit) {
        super(dataBindingComponent, root, localFieldCount);
        this.commDialogList = commList;
        this.commDialogMenu = commMenu;
        this.commDialogRefresh = commRefresh;
        this.commDialogUnit = commUnit;
    }

    /**
     * Discards the result of getDefaultComponent() and forwards a null component to the deprecated
     * overload.
     */
    public static ActivityCommentDialogBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * z is the attachToRoot flag of the four-argument overload, and the component passed on is
     * null.
     */
    public static ActivityCommentDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * Every bind and inflate overload funnels into these deprecated forms, so 2131558451 appears
     * three times and must be changed in all three together.
     */
    @Deprecated
    public static ActivityCommentDialogBinding bind(View root, Object component) {
        return (ActivityCommentDialogBinding) ViewDataBinding.bind(component, root, 2131558451);
    }

    @Deprecated
    public static ActivityCommentDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCommentDialogBinding) ViewDataBinding.inflateInternal(inflater, 2131558451, root, attachToRoot, component);
    }

    /**
     * Goes through the overload that inflates with no parent and attachToRoot false, so the caller
     * must add the returned root view to a hierarchy itself.
     */
    public static ActivityCommentDialogBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ActivityCommentDialogBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCommentDialogBinding) ViewDataBinding.inflateInternal(inflater, 2131558451, (ViewGroup) null, false, component);
    }
}
