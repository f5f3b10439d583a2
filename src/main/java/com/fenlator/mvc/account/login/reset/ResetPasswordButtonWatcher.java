/*
 * Keeps the reset page's submit button enabled only while isValidInput accepts getInput, and
 * rechecks this after each edit.
 */
package com.fenlator.mvc.account.login.reset;

import android.text.Editable;
import android.text.TextWatcher;

// 忘记密码页
public final class ResetPasswordButtonWatcher implements TextWatcher {
 public final ResetPasswordFragment fragment;

 public ResetPasswordButtonWatcher(ResetPasswordFragment fragment) {
  this.fragment = fragment;
 }

 @Override
 public final void afterTextChanged(Editable s) {
  // The input comes from the fragment rather than from s, so the check covers everything getInput
  // gathers, not just this field.
  this.fragment.getBinding().submitButton.setEnabled(this.fragment.isValidInput(this.fragment.getInput()));
 }

 @Override
 public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

 @Override
 public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
