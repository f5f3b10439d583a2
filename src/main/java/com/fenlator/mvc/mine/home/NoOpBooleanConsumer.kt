/*
 * A shared function object that accepts a Boolean and ignores it.
 */
package com.fenlator.mvc.mine.home

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
