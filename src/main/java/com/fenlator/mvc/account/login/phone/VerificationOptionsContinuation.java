/*
 * Carries the resume state of a suspended PhoneLoginViewModel call; on resume it hands control
 * back to fetchProfile with itself as the only argument.
 */
package com.fenlator.mvc.account.login.phone;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// PhoneLoginViewModel.getVerificationOptions 挂起调用的续体
@DebugMetadata(c = "com.fenlator.mvc.account.login.phone.PhoneLoginViewModel", f = "PhoneLoginViewModel.kt", l = {54}, m = "getVerificationOptions")
public final class VerificationOptionsContinuation extends ContinuationImpl {
 int label;
 Object result;
 final PhoneLoginViewModel viewModel;

 public VerificationOptionsContinuation(PhoneLoginViewModel viewModel, ContinuationImpl imp) {
  super(imp);
  this.viewModel = viewModel;
 }

 @Override
 public final Object invokeSuspend(Object obj) {
  this.result = obj;
  // Flagging the sign bit lets fetchProfile recognise a resume and pick up from the saved label.
  this.label |= Integer.MIN_VALUE;
  return this.viewModel.fetchProfile(this);
 }
}
