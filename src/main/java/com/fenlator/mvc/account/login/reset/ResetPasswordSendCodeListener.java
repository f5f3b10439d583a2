package com.fenlator.mvc.account.login.reset;

import app.dispatch5.ActionRunnable;
import com.fenlator.widget.SlideCaptchaView;
import com.blankj.utilcode.util.ToastUtils;

public final class ResetPasswordSendCodeListener implements SlideCaptchaView.CaptchaListener {
 public final ResetPasswordFragment fragment;
 public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;
 public final SlideCaptchaView widget;

 public ResetPasswordSendCodeListener(ResetPasswordFragment fragment, kotlin.jvm.functions.Function0<kotlin.Unit> onDone, SlideCaptchaView widget) {
  this.fragment = fragment;
  this.onDone = onDone;
  this.widget = widget;
 }

 @Override
 public final void onFailure() {
  // A missed puzzle: waits 500 ms on the widget's handler, then offers a new one. onDone is not called on this path.
  this.widget.postDelayed(new ActionRunnable(this.fragment, 5, this.widget), 500L);
 }

 @Override
 public final void onSuccess() {
  ResetPasswordFragment callback = this.fragment;
  // Shows the toast and removes the overlay first, then calls onDone so the caller can reset.
  ToastUtils.showShort(callback.getString(2131953603));
  callback.removeCaptchaOverlay();
  this.onDone.invoke();
 }
}
