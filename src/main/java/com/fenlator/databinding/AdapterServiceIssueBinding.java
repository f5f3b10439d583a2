/*
 * Abstract binding for the service issue item layout, whose only exposed view is issueText. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with the
 * adapter_service_issue layout, and the library returns the subclass registered for that layout.
 * The overloads without a component call getDefaultComponent first and then pass null.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class AdapterServiceIssueBinding extends ViewDataBinding {

    public final TextView issueText;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    public AdapterServiceIssueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView issueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.issueText = issueText;
    }

    public static AdapterServiceIssueBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static AdapterServiceIssueBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated four-argument overload with a null component.
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static AdapterServiceIssueBinding bind(View view, Object component) {
        // The library resolves the subclass from the layout id, so the view must come from
        // adapter_service_issue.
        return (AdapterServiceIssueBinding) ViewDataBinding.bind(component, view, R.layout.adapter_service_issue);
    }

    @Deprecated
    public static AdapterServiceIssueBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // viewGroup supplies layout params for the new root, which is added to viewGroup only when
        // attachToParent is true.
        return (AdapterServiceIssueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_issue, viewGroup, attachToParent, component);
    }

    public static AdapterServiceIssueBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterServiceIssueBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the root is returned detached.
        return (AdapterServiceIssueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_issue, null, false, component);
    }
}
