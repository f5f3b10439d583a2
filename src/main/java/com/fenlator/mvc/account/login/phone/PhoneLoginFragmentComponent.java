/*
 * Injection entry point the base fragment calls on attach for PhoneLoginFragment.
 */
package com.fenlator.mvc.account.login.phone;

public interface PhoneLoginFragmentComponent {
 void inject(PhoneLoginFragment fragment);
}
