/*
 * Holds the state of a suspended code request and, when resumed, re-enters
 * PhoneLoginViewModel.sendPhoneCode with null for three arguments, 0 for the int argument and
 * itself last.
 */
package com.fenlator.mvc.account.login.phone;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// PhoneLoginViewModel.sendPhoneCode 挂起调用的续体
@DebugMetadata(c = "com.fenlator.mvc.account.login.phone.PhoneLoginViewModel", f = "PhoneLoginViewModel.kt", l = {70}, m = "sendPhoneCode")
public final class SendPhoneCodeContinuation extends ContinuationImpl {
 Object account;
 int label;
 Object result;
 int type;
 final PhoneLoginViewModel viewModel;

 public SendPhoneCodeContinuation(PhoneLoginViewModel viewModel, ContinuationImpl imp) {
  super(imp);
  this.viewModel = viewModel;
 }

 // 发送手机号验证码
 @Override
 public final Object invokeSuspend(Object obj) {
  this.result = obj;
  // The sign bit tells sendPhoneCode it is being resumed with this object, not called fresh.
  this.label |= Integer.MIN_VALUE;
  return this.viewModel.sendPhoneCode(null, null, null, 0, this);
 }
}
