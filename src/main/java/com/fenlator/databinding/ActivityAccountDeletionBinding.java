/*
 * Declares the data-binding base type for the account deletion layout, exposing its RecyclerView
 * list and MenuBarView menu as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_account_deletion, and the
 * data-binding library builds the concrete subclass that passes the located views to the
 * constructor. The overloads without a component argument pass null for it.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityAccountDeletionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final MenuBarView accountsMenu;

  /**
   * Each field is assigned once here from views the subclass has already found and cast.
   * _localFieldCount tells the base class how many observable fields the binding tracks.
   */
  public ActivityAccountDeletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountList, MenuBarView accountsMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
    this.accountsMenu = accountsMenu;
  }

  @NonNull
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null second argument this resolves to the (inflater, Object component) overload, so
    // the view is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountDeletionBinding>inflateInternal(inflater, R.layout.activity_account_deletion, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountDeletionBinding>inflateInternal(inflater, R.layout.activity_account_deletion, null, false, component);
  }

  public static ActivityAccountDeletionBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAccountDeletionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountDeletionBinding)bind(component, view, R.layout.activity_account_deletion);
  }
}
