/*
 * Acts as an Int supplier that returns the same fixed integer constant on every call.
 */
package com.fenlator

internal object TitleBarColorSupplier : () -> Int {
  override fun invoke(): Int = 2131099901
}
