/*
 * Declares the typed view fields of one layout, which are a menu bar, an EditText and two text
 * views, plus factories that build its binding. The inflate methods call
 * ViewDataBinding.inflateInternal with the layout's resource id, and bind gives an existing view
 * to ViewDataBinding.bind with the same id. The library then creates the concrete subclass, which
 * finds the views and passes them to the constructor. The overloads without a component argument
 * read the default component and then delegate with a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityDeletionCustomizeBinding extends ViewDataBinding {
  @NonNull
  public final MenuBarView confirmMenu;

  @NonNull
  public final EditText customizeEdit;

  @NonNull
  public final TextView customizeNum;

  @NonNull
  public final TextView customizeSubmit;

  /**
   * Each field is assigned once here and never reassigned. The subclass supplies views it has
   * already located, along with its count of watched observable fields.
   */
  public ActivityDeletionCustomizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MenuBarView confirmMenu, EditText customizeEdit, TextView customizeNum,
      TextView customizeSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmMenu = confirmMenu;
    this.customizeEdit = customizeEdit;
    this.customizeNum = customizeNum;
    this.customizeSubmit = customizeSubmit;
  }

  @NonNull
  public static ActivityDeletionCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // With no parent and no attaching, the returned root still has to be added to a view hierarchy
    // by the caller.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses the same layout id as bind below, so both routes yield this binding type.
    return ViewDataBinding.<ActivityDeletionCustomizeBinding>inflateInternal(inflater, 2131558458, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Forwards the caller's root and attach choice and fixes the component to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root gives the inflated view its layout parameters even if it is not attached.
    return ViewDataBinding.<ActivityDeletionCustomizeBinding>inflateInternal(inflater, 2131558458, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionCustomizeBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionCustomizeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casting is only valid for a view inflated from this layout, because the binding class is
    // picked by the id passed here.
    return (ActivityDeletionCustomizeBinding)bind(bindingComponent, view, 2131558458);
  }
}
