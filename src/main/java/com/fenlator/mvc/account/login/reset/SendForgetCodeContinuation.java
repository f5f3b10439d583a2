/*
 * Holds the state of a suspended reset-code request and, when resumed, re-enters
 * ResetPasswordViewModel.requestResetCode with null first and itself as the continuation.
 */
package com.fenlator.mvc.account.login.reset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// ResetPasswordViewModel.sendForgetCode 挂起调用的续体
@DebugMetadata(c = "com.fenlator.mvc.account.login.reset.ResetPasswordViewModel", f = "ResetPasswordViewModel.kt", l = {26}, m = "sendForgetCode")
public final class SendForgetCodeContinuation extends ContinuationImpl {
 Object account;
 int label;
 Object result;
 final ResetPasswordViewModel viewModel;

 public SendForgetCodeContinuation(ResetPasswordViewModel viewModel, ContinuationImpl imp) {
  super(imp);
  this.viewModel = viewModel;
 }

 // 发送忘记密码验证码
 @Override
 public final Object invokeSuspend(Object obj) {
  this.result = obj;
  // Setting the sign bit tells requestResetCode it is resuming with this object instead of
  // beginning a fresh call.
  this.label |= Integer.MIN_VALUE;
  return this.viewModel.requestResetCode(null, this);
 }
}
