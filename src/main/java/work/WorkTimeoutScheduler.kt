/*
 * Tracks one pending timeout runnable per start-stop token. schedule records it in the map under
 * the lock and posts it after mTimeoutMillis; cancel removes it and withdraws its callback.
 */
package work

import androidx.work.impl.D_2
import androidx.work.impl.StartStopToken
import deferred.DeferredRunnable
import androidx.work.RunnableScheduler
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class WorkTimeoutScheduler(runnableScheduler: RunnableScheduler, launcher: D_2) {
    @JvmField
    val mScheduler: RunnableScheduler = runnableScheduler

    @JvmField
    val mLauncher: D_2 = launcher

    @JvmField
    val mTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(90L)

    @JvmField
    val mLock: Any = Any()

    @JvmField
    val mRunnables: LinkedHashMap<StartStopToken, Runnable> = LinkedHashMap()

    fun cancel(token: StartStopToken) {
        val runnable: Runnable? = synchronized(mLock) { mRunnables.remove(token) }
        // A token that was never scheduled, or was already cancelled, yields null, and nothing is
        // removed from the scheduler.
        if (runnable != null) {
            mScheduler.removeCallback(runnable)
        }
    }

    fun schedule(token: StartStopToken) {
        val runnable: Runnable = DeferredRunnable(this, 3, token)
        synchronized(mLock) { mRunnables.put(token, runnable) }
        mScheduler.postCallback(mTimeoutMillis, runnable)
    }
}
