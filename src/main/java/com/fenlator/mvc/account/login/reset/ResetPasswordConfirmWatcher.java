/*
 * After each edit to the watched field, asks ResetPasswordFragment to run validateFields; the
 * edited text is not passed on, and the other two callbacks do nothing.
 */
package com.fenlator.mvc.account.login.reset;

import android.text.Editable;
import android.text.TextWatcher;

// 忘记密码页
public final class ResetPasswordConfirmWatcher implements TextWatcher {
 public final ResetPasswordFragment fragment;

 public ResetPasswordConfirmWatcher(ResetPasswordFragment fragment) {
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
