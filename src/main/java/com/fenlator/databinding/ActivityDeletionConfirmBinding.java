/*
 * Declares the typed view fields of one layout, which are a menu bar and three text views, and
 * static factories that build a binding for it. Every path ends in ViewDataBinding. The inflate
 * methods call inflateInternal with this layout's resource id, and bind passes an existing view to
 * ViewDataBinding.bind with the same id, so the library picks the concrete subclass that fills
 * these fields. The overloads without a component argument first read the default component, then
 * pass null as the component.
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

public abstract class ActivityDeletionConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmClearAssetsDesc;

  @NonNull
  public final TextView confirmClearAssetsTitle;

  @NonNull
  public final MenuBarView confirmMenu;

  @NonNull
  public final TextView confirmSubmit;

  /**
   * Called by the concrete subclass with views it has already found in the layout.
   * _localFieldCount is the number of observable fields that subclass watches.
   */
  public ActivityDeletionConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmClearAssetsDesc, TextView confirmClearAssetsTitle, MenuBarView confirmMenu,
      TextView confirmSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmClearAssetsDesc = confirmClearAssetsDesc;
    this.confirmClearAssetsTitle = confirmClearAssetsTitle;
    this.confirmMenu = confirmMenu;
    this.confirmSubmit = confirmSubmit;
  }

  @NonNull
  public static ActivityDeletionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // view hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses the same layout id as the bind overload below, so inflating and binding an existing
    // view give the same binding type.
    return ViewDataBinding.<ActivityDeletionConfirmBinding>inflateInternal(inflater, 2131558457, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component, just as the single-argument inflate does.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflater also uses a non-null root to build the new view's layout parameters, even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityDeletionConfirmBinding>inflateInternal(inflater, 2131558457, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionConfirmBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionConfirmBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view came from this layout, because the library chooses the
    // binding class by the id passed here.
    return (ActivityDeletionConfirmBinding)bind(bindingComponent, view, 2131558457);
  }
}
