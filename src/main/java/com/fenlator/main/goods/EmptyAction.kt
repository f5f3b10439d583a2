/*
 * Kotlin function object whose invoke does nothing and returns Unit.
 */
package com.fenlator.main.goods

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
