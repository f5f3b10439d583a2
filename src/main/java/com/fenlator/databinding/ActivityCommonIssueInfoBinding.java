/*
 * Abstract binding with final references to two TextViews, two LinearLayouts and a MenuBarView
 * from one layout. Static bind and inflate overloads forward to ViewDataBinding with layout id
 * 2131558454 and cast the result to this type. ActivityCommonIssueInfoBindingImpl fills the fields
 * through the constructor.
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

import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityCommonIssueInfoBinding extends ViewDataBinding {

    public final TextView issueKey;

    public final MenuBarView issueMenu;

    public final LinearLayout issueNo;

    public final TextView issueValue;

    public final LinearLayout issueYes;

    /**
     * The five views arrive by position, and ActivityCommonIssueInfoBindingImpl casts them in this
     * order. issueNo and issueYes share the LinearLayout type, so swapping their positions would
     * compile but put each view in the other's field.
     */
    public ActivityCommonIssueInfoBinding(Object dataBindingComponent, View root, int localFieldCount, TextView issueKey, MenuBarView issueMenu, LinearLayout issueNo, TextView issueValue, LinearLayout issueYes) {
        super(dataBindingComponent, root, localFieldCount);
        this.issueKey = issueKey;
        this.issueMenu = issueMenu;
        this.issueNo = issueNo;
        this.issueValue = issueValue;
        this.issueYes = issueYes;
    }

    /**
     * Drops the result of getDefaultComponent() and forwards a null component.
     */
    public static ActivityCommonIssueInfoBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * z becomes attachToRoot, and the component forwarded is null.
     */
    public static ActivityCommonIssueInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * Every bind and inflate path ends here, and layout id 2131558454 is repeated in all three
     * deprecated overloads.
     */
    @Deprecated
    public static ActivityCommonIssueInfoBinding bind(View root, Object component) {
        return (ActivityCommonIssueInfoBinding) ViewDataBinding.bind(component, root, 2131558454);
    }

    @Deprecated
    public static ActivityCommonIssueInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCommonIssueInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558454, root, attachToRoot, component);
    }

    /**
     * Uses the overload that inflates with no parent and attachToRoot false, so the caller must
     * attach the returned root itself.
     */
    public static ActivityCommonIssueInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ActivityCommonIssueInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCommonIssueInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558454, (ViewGroup) null, false, component);
    }
}
