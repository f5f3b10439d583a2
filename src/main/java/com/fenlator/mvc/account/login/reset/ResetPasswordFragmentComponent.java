/*
 * Declares no methods, so the base fragment injects nothing through it.
 */
package com.fenlator.mvc.account.login.reset;

public interface ResetPasswordFragmentComponent {
}
