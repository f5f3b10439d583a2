/*
 * After every edit to the watched field, refreshes the SMS send button and then the login button
 * on PhoneLoginFragment; the edited text itself is not passed to either call.
 */
package com.fenlator.mvc.account.login.phone;

import android.text.Editable;
import android.text.TextWatcher;

// 手机号登录页
public final class PhoneLoginTextWatcher implements TextWatcher {
 public final PhoneLoginFragment fragment;

 public PhoneLoginTextWatcher(PhoneLoginFragment fragment) {
  this.fragment = fragment;
 }

 @Override
 public final void afterTextChanged(Editable s) {
  this.fragment.updateSmsSendButton();
  this.fragment.updateLoginButtonEnabled();
 }

 @Override
 public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

 @Override
 public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
