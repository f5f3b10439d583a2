/*
 * Kotlin function object whose invoke does nothing and returns Unit.
 */
package com.fenlator.main.goods

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
