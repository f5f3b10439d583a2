/*
 * Keeps the state of a suspended password reset and, on resume, calls
 * ResetPasswordViewModel.resetPassword again with null for three arguments and itself last.
 */
package com.fenlator.mvc.account.login.reset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// ResetPasswordViewModel.resetPassword 挂起调用的续体
@DebugMetadata(c = "com.fenlator.mvc.account.login.reset.ResetPasswordViewModel", f = "ResetPasswordViewModel.kt", l = {49}, m = "resetPassword")
public final class ResetPasswordContinuation extends ContinuationImpl {
 int label;
 Object result;
 final ResetPasswordViewModel viewModel;

 public ResetPasswordContinuation(ResetPasswordViewModel viewModel, ContinuationImpl imp) {
  super(imp);
  this.viewModel = viewModel;
 }

 // 重置密码
 @Override
 public final Object invokeSuspend(Object obj) {
  this.result = obj;
  // The sign bit marks the call as a resume, so resetPassword continues from the saved label.
  this.label |= Integer.MIN_VALUE;
  return this.viewModel.resetPassword(null, null, null, this);
 }
}
