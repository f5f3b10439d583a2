package com.fenlator.mvc.account.login.phone;

import com.fenlator.widget.SlideCaptchaView;

import com.blankj.utilcode.util.ToastUtils;

public final class PhoneLoginSendCodeListener implements SlideCaptchaView.CaptchaListener {
 public final PhoneLoginFragment fragment;
 public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;
 public final SlideCaptchaView widget;

 public PhoneLoginSendCodeListener(PhoneLoginFragment fragment, kotlin.jvm.functions.Function0<kotlin.Unit> onDone, SlideCaptchaView widget) {
  this.fragment = fragment;
  this.onDone = onDone;
  this.widget = widget;
 }

 @Override
 public final void onFailure() {
  // A missed puzzle: waits 500 ms on the widget's handler, then offers a new one. onDone is not called on this path.
  this.widget.postDelayed(this.widget::reset, 500L);
 }

 @Override
 public final void onSuccess() {
  PhoneLoginFragment callback = this.fragment;
  // Shows the toast and removes the overlay first, then calls onDone.
  ToastUtils.showShort(callback.getString(2131953603));
  callback.removeCaptchaOverlay();
  this.onDone.invoke();
 }
}
