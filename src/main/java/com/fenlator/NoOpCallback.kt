/*
 * Shared do-nothing callback, used where a listener is required but not needed.
 */
package com.fenlator

object NoOpCallback : () -> Unit {
    override fun invoke() { /* no-op */ }
}
