/*
 * Routes text edits to one of two owners picked by kind: kind 0 casts the owner to
 * PhoneLoginFragment and acts after each edit, while any other kind casts it to MemberHomeFragment
 * and acts during the edit. The cast runs on each callback, so a kind that does not match the
 * owner fails there with ClassCastException.
 */
package com.fenlator.mvc.account.login.phone;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenlator.common.BaseUserPrefsFragment;
import com.fenlator.mvc.member.home.MemberHomeFragment;

// kind 为 0 时用于手机号登录页验证码输入，其余用于会员首页输入框
public final class FragmentTextWatcher implements TextWatcher {
 public final int kind;
 public final BaseUserPrefsFragment owner;

 public FragmentTextWatcher(BaseUserPrefsFragment ownerFragment, int matchedKind) {
  this.kind = matchedKind;
  this.owner = ownerFragment;
 }

 private void afterEditHook(Editable editedText) {}

 private void beforeEditHook(int start, int count, int after, CharSequence sourceText) {}

 private void editHook(int start, int before, int count, CharSequence sourceText) {}

 private void editHookAlt(int start, int before, int count, CharSequence sourceText) {}

 @Override
 public final void afterTextChanged(Editable editedText) {
  int i = this.kind;
  if (i == 0) {
   PhoneLoginFragment frag = (PhoneLoginFragment) this.owner;
   frag.updateSubmitButtonState();
   // With codeLength 6, the sixth character submits once a code has been sent; a later edit that
   // keeps the length at 6 submits again.
   if (frag.smsCodeSent && editedText != null && editedText.length() == frag.codeLength) {
    frag.submitSmsLogin();
   }
  }
 }

 @Override
 public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  int i = this.kind;
 }

 @Override
 public final void onTextChanged(CharSequence text, int start, int before, int count) {
  int i = this.kind;
  if (i == 0) {
   // Kind 0 owners are not MemberHomeFragment, so this return keeps the cast below from running.
   return;
  }
  MemberHomeFragment homeFragment = (MemberHomeFragment) this.owner;
  boolean isNotEmpty = false;
  if (text != null && text.length() > 0) {
   isNotEmpty = true;
  }
  homeFragment.setClearVisible(isNotEmpty);
 }
}
