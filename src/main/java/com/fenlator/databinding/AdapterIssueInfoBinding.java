package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

/**
 * Holds the views of R.layout.adapter_issue_info. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class AdapterIssueInfoBinding extends ViewDataBinding {
  /**
   * The View that this Binding holds.
   */
  public final LinearLayout issueMain;

  /**
   * The View that this Binding holds.
   */
  public final TextView issueText;

  /**
   * localFieldCount is the number of observable fields the base class tracks. The views are stored
   * exactly as passed.
   */
  public AdapterIssueInfoBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout issueMain, TextView issueText) {
    super(bindingComponent, root, localFieldCount);
    this.issueMain = issueMain;
    this.issueText = issueText;
  }

  /**
   * Inflates and binds a View against the specified container.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param parent the container for the inflated View
   * @param attachToParent {@code true} for the View to be attached to {@code parent} or
   *                                   {@code false} otherwise
   * @return the binding for the inflated View
   */
  public static AdapterIssueInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // A null binding component falls through to the same inflateInternal call as the deprecated
    // overload.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates and binds a View against the specified container. Binding instances are
   * obtained by inflating {@code R.layout.adapter_issue_info}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param parent the container for the inflated View
   * @param attachToParent {@code true} for the View to be attached to {@code parent} or
   *                                   {@code false} otherwise
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static AdapterIssueInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // The cast is sound only because the layout id is adapter_issue_info. Any other id would
    // return a different binding type and throw ClassCastException.
    return (AdapterIssueInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_issue_info, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_issue_info}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @return the binding for the inflated View
   */
  public static AdapterIssueInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the view is returned unattached.
    return inflate(inflater, null);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_issue_info}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static AdapterIssueInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent, the root's layout_ attributes are not resolved against any container
    // until the caller adds it somewhere.
    return (AdapterIssueInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_issue_info, null, false, bindingComponent);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @return the binding for the View
   */
  public static AdapterIssueInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // view should be the root inflated from adapter_issue_info. The layout id passed below decides
    // which binding type is built.
    return bind(view, null);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the View
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterIssueInfoBinding bind(View view,
      Object bindingComponent) {
    return (AdapterIssueInfoBinding)bind(bindingComponent, view, R.layout.adapter_issue_info);
  }
}
