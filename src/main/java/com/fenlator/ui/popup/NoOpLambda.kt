/*
 * Provides a shared zero-argument function whose invocation does nothing and returns Unit.
 */
package com.fenlator.ui.popup

object NoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
