/*
 * Declares no members, so no injection method is exposed through it.
 */
package com.fenlator.main;

public interface LoginComponent {
}
