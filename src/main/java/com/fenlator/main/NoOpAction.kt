package com.fenlator.main

/**
 * A single shared function object whose invocation does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
