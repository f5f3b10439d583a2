/*
 * Holds the resume state of a suspended PhoneLoginViewModel call and, when resumed, sends control
 * back into fetchPhoneList with itself as the continuation.
 */
package com.fenlator.mvc.account.login.phone;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// PhoneLoginViewModel.getLoginMethods 挂起调用的续体
@DebugMetadata(c = "com.fenlator.mvc.account.login.phone.PhoneLoginViewModel", f = "PhoneLoginViewModel.kt", l = {38}, m = "getLoginMethods")
public final class LoginMethodsContinuation extends ContinuationImpl {
 int label;
 Object result;
 final PhoneLoginViewModel viewModel;

 public LoginMethodsContinuation(PhoneLoginViewModel viewModel, ContinuationImpl imp) {
  super(imp);
  this.viewModel = viewModel;
 }

 @Override
 public final Object invokeSuspend(Object obj) {
  this.result = obj;
  // Setting the sign bit tells fetchPhoneList it is resuming with this object rather than starting
  // a new call.
  this.label |= Integer.MIN_VALUE;
  return this.viewModel.fetchPhoneList(0, this);
 }
}
