/*
 * Holds typed references to the views of the popup_simple_input layout: four TextViews, one
 * EditText and one LinearLayout. The static bind and inflate overloads hand a view or inflater
 * plus that layout id to ViewDataBinding. The data-binding mapper then creates the matching
 * subclass, whose constructor fills the six final fields. Overloads without a component first call
 * DataBindingUtil.getDefaultComponent and pass null as the component to the deprecated overloads,
 * so both kinds of entry end in the same base-class call.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;

public abstract class PopupSimpleInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView inputConfirm;

  @NonNull
  public final TextView inputMaxNum;

  @NonNull
  public final LinearLayout inputMin;

  @NonNull
  public final EditText inputMinEdit;

  @NonNull
  public final TextView inputMinNum;

  @NonNull
  public final TextView inputTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass must pass its array slots to match, for instance inputConfirm from slot 2.
   */
  public PopupSimpleInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputConfirm, TextView inputMaxNum, LinearLayout inputMin, EditText inputMinEdit,
      TextView inputMinNum, TextView inputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputConfirm = inputConfirm;
    this.inputMaxNum = inputMaxNum;
    this.inputMin = inputMin;
    this.inputMinEdit = inputMinEdit;
    this.inputMinNum = inputMinNum;
    this.inputTitle = inputTitle;
  }

  public static PopupSimpleInputBinding bind(@NonNull View view) {
    // Reading the shared mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopupSimpleInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind expects a view inflated from popup_simple_input, because the cast depends on the mapper
    // returning this type for that id.
    return (PopupSimpleInputBinding)bind(component, view, R.layout.popup_simple_input);
  }

  @NonNull
  public static PopupSimpleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PopupSimpleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds. With attachToRoot true it adds the tree to root;
    // with false it uses root only for layout parameters.
    return (PopupSimpleInputBinding)inflateInternal(inflater, R.layout.popup_simple_input, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSimpleInputBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, reaching the overload below with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PopupSimpleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root stays detached and has no container layout
    // parameters.
    return (PopupSimpleInputBinding)inflateInternal(inflater, R.layout.popup_simple_input, null, false, component);
  }
}
