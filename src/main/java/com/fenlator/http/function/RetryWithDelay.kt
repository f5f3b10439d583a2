package com.fenlator.http.function

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class RetryWithDelay : Function<Observable<Throwable>, ObservableSource<*>> {

    inner class RetryWrapper(val retryCount: Int, val throwable: Throwable)

    override fun apply(observable: Observable<Throwable>): ObservableSource<*> {
        // Pair every error with its attempt number, then decide per attempt whether to retry
        var ob = observable.zipWith(Observable.range(1, 4), BiFunction<Throwable, Int, RetryWrapper> { throwable, retryCount ->
            RetryWrapper(retryCount, throwable) }).flatMap(RetryDelayFunction(this))
        /**
         * The zip completes when either the error stream or the paired counter source completes,
         * so the counter's length caps how many errors reach a decision.
         */
        return ob
    }
}
