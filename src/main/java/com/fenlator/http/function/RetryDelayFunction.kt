/*
 * Maps each numbered failure to either a delay or the error itself. Connection, socket-timeout,
 * timeout and HTTP failures on attempts 1 to 3 get a timer; any other failure, or attempt 4, is
 * passed on as an error.
 */
package com.fenlator.http.function

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

class RetryDelayFunction (private val me:RetryWithDelay): (RetryWithDelay.RetryWrapper) -> ObservableSource<*> {

    override fun invoke(wrapper:RetryWithDelay.RetryWrapper): ObservableSource<*> {
        return when( wrapper.throwable is ConnectException || wrapper.throwable is SocketTimeoutException ||
                wrapper.throwable is TimeoutException || wrapper.throwable is HttpException) {
                true -> if( wrapper.retryCount < 4) {
                            // The delay grows by 3000 ms per attempt, so attempts 1, 2 and 3 wait
                            // 3000, 6000 and 9000 ms.
                            Observable.timer(Math.max(3000L * wrapper.retryCount, 0L), TimeUnit.MILLISECONDS)
                        }
                        else Observable.error<Any>(wrapper.throwable)
                false -> Observable.error<Any>(wrapper.throwable)
                }
            }
}
