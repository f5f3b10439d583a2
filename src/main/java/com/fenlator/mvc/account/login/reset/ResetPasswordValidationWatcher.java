/*
 * Runs validateFields on ResetPasswordFragment after every change to the watched field; the new
 * text is not handed over, and the before and during callbacks are empty.
 */
package com.fenlator.mvc.account.login.reset;

import android.text.Editable;
import android.text.TextWatcher;

// 忘记密码页
public final class ResetPasswordValidationWatcher implements TextWatcher {
 public final ResetPasswordFragment fragment;

 public ResetPasswordValidationWatcher(ResetPasswordFragment fragment) {
  this.fragment = fragment;
 }

 @Override
 public final void afterTextChanged(Editable s) {
  this.fragment.validateFields();
 }

 @Override
 public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

 @Override
 public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
