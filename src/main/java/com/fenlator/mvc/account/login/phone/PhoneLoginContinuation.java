/*
 * Stores the state of a suspended phone-code login and, on resume, calls
 * PhoneLoginViewModel.registerPhone again with null for its seven leading arguments and itself as
 * the continuation.
 */
package com.fenlator.mvc.account.login.phone;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// PhoneLoginViewModel.phoneLogin 挂起调用的续体
@DebugMetadata(c = "com.fenlator.mvc.account.login.phone.PhoneLoginViewModel", f = "PhoneLoginViewModel.kt", l = {97, 113}, m = "phoneLogin")
public final class PhoneLoginContinuation extends ContinuationImpl {
 Object account;
 int label;
 Object result;
 final PhoneLoginViewModel viewModel;

 public PhoneLoginContinuation(PhoneLoginViewModel viewModel, ContinuationImpl imp) {
  super(imp);
  this.viewModel = viewModel;
 }

 // 手机号验证码登录
 @Override
 public final Object invokeSuspend(Object obj) {
  this.result = obj;
  // The sign bit marks this call as a resume, so registerPhone continues from label rather than
  // restarting.
  this.label |= Integer.MIN_VALUE;
  return this.viewModel.registerPhone(null, null, null, null, null, null, null, this);
 }
}
