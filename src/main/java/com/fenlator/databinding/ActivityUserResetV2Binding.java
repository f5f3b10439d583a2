/*
 * Gives typed access to the views of the activity_user_reset_v2 layout: three text inputs plus a
 * fourth, a checkbox, image views, text views, two LinearLayouts and a MenuBarView. It also
 * provides static factories that inflate or bind that layout and return this type. The
 * non-deprecated factories first touch the default component and then pass a null component to a
 * deprecated overload. That overload hands R.layout.activity_user_reset_v2 to
 * ViewDataBinding.inflateInternal or to ViewDataBinding.bind. A subclass supplies every view
 * through the constructor, and callers then read the public final fields directly.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;
import com.fenlator.widget.view.MenuBarView;

public abstract class ActivityUserResetV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout resetAgreement;

  @NonNull
  public final CheckBox resetAgreementCheck;

  @NonNull
  public final TextView resetAgreementClick;

  @NonNull
  public final EditText resetCode;

  @NonNull
  public final TextView resetGet;

  @NonNull
  public final LinearLayout resetLogo;

  @NonNull
  public final MenuBarView resetMenu;

  @NonNull
  public final EditText resetPassword;

  @NonNull
  public final EditText resetPassword2;

  @NonNull
  public final EditText resetPhone;

  @NonNull
  public final ImageView resetShow;

  @NonNull
  public final ImageView resetShow2;

  @NonNull
  public final TextView resetSubmit;

  @NonNull
  public final TextView textView8;

  /**
   * Parameter order is the contract the subclass's super call must follow, so reordering
   * parameters here means reordering the subclass's argument list too. _localFieldCount is handed
   * to ViewDataBinding and tells it how many observable fields to track.
   */
  public ActivityUserResetV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout resetAgreement, CheckBox resetAgreementCheck, TextView resetAgreementClick,
      EditText resetCode, TextView resetGet, LinearLayout resetLogo, MenuBarView resetMenu,
      EditText resetPassword, EditText resetPassword2, EditText resetPhone, ImageView resetShow,
      ImageView resetShow2, TextView resetSubmit, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetAgreement = resetAgreement;
    this.resetAgreementCheck = resetAgreementCheck;
    this.resetAgreementClick = resetAgreementClick;
    this.resetCode = resetCode;
    this.resetGet = resetGet;
    this.resetLogo = resetLogo;
    this.resetMenu = resetMenu;
    this.resetPassword = resetPassword;
    this.resetPassword2 = resetPassword2;
    this.resetPhone = resetPhone;
    this.resetShow = resetShow;
    this.resetShow2 = resetShow2;
    this.resetSubmit = resetSubmit;
    this.textView8 = textView8;
  }

  /**
   * Follows the usual LayoutInflater rules: with a non-null root and attachToRoot false, root only
   * supplies layout parameters and the new view is returned unattached.
   */
  @NonNull
  public static ActivityUserResetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // A null component makes the deprecated overload fall back to the binding library's default.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityUserResetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    // With a literal null as the second argument, this resolves to inflate(LayoutInflater,
    // Object), because that is the only two-parameter inflate. The layout is therefore inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityUserResetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which layout is inflated and which binding type the library builds for
    // it.
    return ViewDataBinding.<ActivityUserResetV2Binding>inflateInternal(inflater, R.layout.activity_user_reset_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserResetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserResetV2Binding>inflateInternal(inflater, R.layout.activity_user_reset_v2, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated activity_user_reset_v2 layout, since the
   * layout id below is matched against it.
   */
  public static ActivityUserResetV2Binding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding library is initialized first.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityUserResetV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so a binding of another type would
    // fail here with a ClassCastException.
    return (ActivityUserResetV2Binding)bind(component, view, R.layout.activity_user_reset_v2);
  }
}
