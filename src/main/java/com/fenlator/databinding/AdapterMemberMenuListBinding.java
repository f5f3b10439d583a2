package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

/**
 * Views of R.layout.adapter_member_menu_list. lineIcon and rowsIcon use the app's own ImageView
 * class.
 */
public abstract class AdapterMemberMenuListBinding extends ViewDataBinding {
  /**
   * The View that this Binding holds.
   */
  public final LinearLayout line;

  /**
   * The View that this Binding holds.
   */
  public final ImageView lineIcon;

  /**
   * The View that this Binding holds.
   */
  public final TextView lineText;

  /**
   * The View that this Binding holds.
   */
  public final FrameLayout main;

  /**
   * The View that this Binding holds.
   */
  public final LinearLayout rows;

  /**
   * The View that this Binding holds.
   */
  public final TextView rowsBadge;

  /**
   * The View that this Binding holds.
   */
  public final ImageView rowsIcon;

  /**
   * The View that this Binding holds.
   */
  public final FrameLayout rowsIconShell;

  /**
   * The View that this Binding holds.
   */
  public final TextView rowsText;

  /**
   * Views are stored as passed, and several share a type. line and rows are LinearLayout, main and
   * rowsIconShell are FrameLayout, and there are three TextViews and two ImageViews. A swapped
   * argument within a type compiles but binds the wrong view.
   */
  public AdapterMemberMenuListBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout line, ImageView lineIcon, TextView lineText, FrameLayout main,
      LinearLayout rows, TextView rowsBadge, ImageView rowsIcon, FrameLayout rowsIconShell,
      TextView rowsText) {
    super(bindingComponent, root, localFieldCount);
    this.line = line;
    this.lineIcon = lineIcon;
    this.lineText = lineText;
    this.main = main;
    this.rows = rows;
    this.rowsBadge = rowsBadge;
    this.rowsIcon = rowsIcon;
    this.rowsIconShell = rowsIconShell;
    this.rowsText = rowsText;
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
  public static AdapterMemberMenuListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // A null binding component makes this the same call as the deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates and binds a View against the specified container. Binding instances are
   * obtained by inflating {@code R.layout.adapter_member_menu_list}.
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
  public static AdapterMemberMenuListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // The cast holds only while the layout id stays adapter_member_menu_list. Another id produces
    // another binding type and a ClassCastException.
    return (AdapterMemberMenuListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_member_menu_list, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_member_menu_list}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @return the binding for the inflated View
   */
  public static AdapterMemberMenuListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_member_menu_list}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static AdapterMemberMenuListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToParent false, the root's layout_ attributes are not resolved
    // until the caller adds it to a container.
    return (AdapterMemberMenuListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_member_menu_list, null, false, bindingComponent);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @return the binding for the View
   */
  public static AdapterMemberMenuListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // view should be the root inflated from adapter_member_menu_list. The layout id below selects
    // the binding type.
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
  public static AdapterMemberMenuListBinding bind(View view,
      Object bindingComponent) {
    // Same cast rule as inflate: it depends on the layout id matching this class.
    return (AdapterMemberMenuListBinding)bind(bindingComponent, view, R.layout.adapter_member_menu_list);
  }
}
