package com.fenlator

/**
 * Invokes the supplied callback when the adapted interface is called.
 */
internal class CallbackInvoker(private val callback: () -> Unit) : () -> Unit {
    /**
     * Used as the login success callback, and forwards the call unchanged.
     */
    override fun invoke() {
        callback.invoke()
    }
}
