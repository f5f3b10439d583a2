/*
 * Keeps the saved state of a suspended password login and, on resume, re-enters
 * PhoneLoginViewModel.loginByPhone with null for the three leading arguments and itself last.
 */
package com.fenlator.mvc.account.login.phone;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// PhoneLoginViewModel.passwordLogin 挂起调用的续体
@DebugMetadata(c = "com.fenlator.mvc.account.login.phone.PhoneLoginViewModel", f = "PhoneLoginViewModel.kt", l = {136, 142}, m = "passwordLogin")
public final class PasswordLoginContinuation extends ContinuationImpl {
 Object account;
 int label;
 Object result;
 final PhoneLoginViewModel viewModel;

 public PasswordLoginContinuation(PhoneLoginViewModel viewModel, ContinuationImpl imp) {
  super(imp);
  this.viewModel = viewModel;
 }

 // 密码登录
 @Override
 public final Object invokeSuspend(Object obj) {
  this.result = obj;
  // The sign bit marks a resume, so loginByPhone reads label and result from this object instead
  // of starting over.
  this.label |= Integer.MIN_VALUE;
  return this.viewModel.loginByPhone(null, null, null, this);
 }
}
