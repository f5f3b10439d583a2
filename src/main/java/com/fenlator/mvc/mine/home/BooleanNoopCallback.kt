/*
 * A (Boolean) -> Unit callback whose invoke ignores its argument.
 */
package com.fenlator.mvc.mine.home

internal object BooleanNoopCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
