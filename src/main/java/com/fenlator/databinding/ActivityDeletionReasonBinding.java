/*
 * Declares two typed view fields for one layout, a RecyclerView and a menu bar, along with static
 * factories that build the binding. The inflate methods call ViewDataBinding.inflateInternal with
 * the layout's resource id, and the bind methods hand an existing view to ViewDataBinding.bind
 * with the same id. Either way the library instantiates the concrete subclass that supplies these
 * views. The overloads without a component argument read the default component before delegating
 * with a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityDeletionReasonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deletionList;

  @NonNull
  public final MenuBarView deletionMenu;

  /**
   * Takes the located views from the concrete subclass. The two fields are final and assigned only
   * here.
   */
  public ActivityDeletionReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deletionList, MenuBarView deletionMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletionList = deletionList;
    this.deletionMenu = deletionMenu;
  }

  @NonNull
  public static ActivityDeletionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent and does not attach, so the caller adds the root where it is
    // needed.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses the same layout id as the bind methods, so both paths yield this binding type.
    return ViewDataBinding.<ActivityDeletionReasonBinding>inflateInternal(inflater, 2131558460, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Keeps the caller's parent and attach choice and passes a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout parameters to the inflated view whether or not it is
    // attached.
    return ViewDataBinding.<ActivityDeletionReasonBinding>inflateInternal(inflater, 2131558460, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeletionReasonBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDeletionReasonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This only succeeds for a view from this layout, because the binding class is selected by the
    // id given here.
    return (ActivityDeletionReasonBinding)bind(bindingComponent, view, 2131558460);
  }
}
