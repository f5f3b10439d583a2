/*
 * Maps an error and its attempt count to a retry signal: a timer on the io scheduler for a retry,
 * or the original error to stop.
 */
package com.fenlator.mvp.presenter

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

//利用 Scheduler 添加指定的延迟指定时间执行，错误就抛错误
object RetryDelayFunction : (Pair<Throwable, Int>) -> Observable<Long> {
    override fun invoke(pair: Pair<Throwable, Int>): Observable<Long> {
        val e = pair.first
        val count = pair.second
        // Count 1 waits 500 ms and count 2 waits 1000 ms; count 3 or more ends the retries.
        return if (count <= 2) {
            val delay = 500L * count
            e.message
            Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.io())
        } else {
            Observable.error(e)
        }
    }
}
