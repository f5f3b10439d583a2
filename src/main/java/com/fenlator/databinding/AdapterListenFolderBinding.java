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
import com.fenlator.widget.view.ImageView;

/**
 * Views of R.layout.adapter_listen_folder. folderCover is the app's own ImageView class, not
 * android.widget.ImageView.
 */
public abstract class AdapterListenFolderBinding extends ViewDataBinding {
  /**
   * The View that this Binding holds.
   */
  public final ImageView folderCover;

  /**
   * The View that this Binding holds.
   */
  public final TextView folderDescribe;

  /**
   * The View that this Binding holds.
   */
  public final TextView folderInfo;

  /**
   * The View that this Binding holds.
   */
  public final LinearLayout folderMain;

  /**
   * The View that this Binding holds.
   */
  public final TextView folderName;

  /**
   * Views are stored as passed. folderDescribe, folderInfo and folderName are all TextView, so
   * swapping them compiles but binds the wrong view.
   */
  public AdapterListenFolderBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView folderCover, TextView folderDescribe, TextView folderInfo,
      LinearLayout folderMain, TextView folderName) {
    super(bindingComponent, root, localFieldCount);
    this.folderCover = folderCover;
    this.folderDescribe = folderDescribe;
    this.folderInfo = folderInfo;
    this.folderMain = folderMain;
    this.folderName = folderName;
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
  public static AdapterListenFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // A null binding component makes this the same call as the deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates and binds a View against the specified container. Binding instances are
   * obtained by inflating {@code R.layout.adapter_listen_folder}.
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
  public static AdapterListenFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // The cast holds only while the layout id stays adapter_listen_folder. Another id yields
    // another binding type and a ClassCastException.
    return (AdapterListenFolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_listen_folder, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_listen_folder}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @return the binding for the inflated View
   */
  public static AdapterListenFolderBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the inflated view comes back unattached.
    return inflate(inflater, null);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_listen_folder}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static AdapterListenFolderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToParent false, the root's layout_ attributes are not applied
    // until the caller adds it to a container.
    return (AdapterListenFolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_listen_folder, null, false, bindingComponent);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @return the binding for the View
   */
  public static AdapterListenFolderBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // view should be the root inflated from adapter_listen_folder. The layout id below picks the
    // binding type.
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
  public static AdapterListenFolderBinding bind(View view,
      Object bindingComponent) {
    // Same cast rule as inflate: it depends on the layout id matching this class.
    return (AdapterListenFolderBinding)bind(bindingComponent, view, R.layout.adapter_listen_folder);
  }
}
