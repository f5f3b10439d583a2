/*
 * Pairs an error with its retry count, the input RetryDelayFunction expects.
 */
package com.fenlator.mvp.presenter

object RetryErrorPairFactory : (Throwable, Int) -> Pair<Throwable, Int> {
    override fun invoke(error: Throwable, retryCount: Int): Pair<Throwable, Int> {
        return Pair(error, retryCount)
    }
}
