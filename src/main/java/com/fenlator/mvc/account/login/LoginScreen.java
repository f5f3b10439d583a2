/*
 * Empty marker type with no members, so it adds no behaviour of its own.
 */
package com.fenlator.mvc.account.login;

public interface LoginScreen {
}
