/*
 * Declares the typed view fields of one layout, which are two text views and a menu bar, and
 * static factories that produce its binding. The inflate methods call
 * ViewDataBinding.inflateInternal with the layout's resource id, while bind hands a view that is
 * already inflated to ViewDataBinding.bind with that id. The library chooses the concrete subclass
 * that fills the fields. The overloads without a component argument read the default component
 * first and then pass null for it.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityDeletionDramaBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountConfirm;

  @NonNull
  public final TextView accountDrama;

  @NonNull
  public final MenuBarView accountMenu;

  /**
   * The concrete subclass calls this with views it located and its number of watched observable
   * fields. The three fields are final and set only here.
   */
  public ActivityDeletionDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountConfirm, TextView accountDrama, MenuBarView accountMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountConfirm = accountConfirm;
    this.accountDrama = accountDrama;
    this.accountMenu = accountMenu;
  }

  @NonNull
  public static ActivityDeletionDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // No parent is given and the view is not attached, so the caller is left to place the root.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Shares its layout id with the bind methods below, so both routes return the same binding
    // type.
    return ViewDataBinding.<ActivityDeletionDramaBinding>inflateInternal(inflater, 2131558459, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Passes the caller's parent and attach flag through, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is not null, the inflater derives the new view's layout parameters from it, even
    // without attaching.
    return ViewDataBinding.<ActivityDeletionDramaBinding>inflateInternal(inflater, 2131558459, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionDramaBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionDramaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for views inflated from this layout, because the returned class
    // depends on the id.
    return (ActivityDeletionDramaBinding)bind(bindingComponent, view, 2131558459);
  }
}
