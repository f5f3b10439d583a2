/*
 * Runs one of three deferred actions by kind: scheduling a work spec on a scheduler's immediate
 * scheduler, passing an activity to a hook, or settling a coroutine continuation from a finished
 * future.
 */
package work

import androidx.work.impl.model.WorkSpec
import android.app.Activity
import androidx.concurrent.futures.b_2
import androidx.work.Logger
import com.google.common.util.concurrent.ListenableFuture
import hooks.ActivityHook
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.i

class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * The scheduler comes first in this constructor but is stored as argument, with the spec as
     * target, matching what kind 0 casts.
     */
    constructor(mWorkScheduler: WorkScheduler, mWorkSpec: WorkSpec) : this(mWorkSpec, 0, mWorkScheduler)

    override fun run() {
        when (kind) {
            0 -> {
                val logger = Logger.get()
                val tag = WorkScheduler.TAG
                val workSpec = target as WorkSpec
                logger.a(tag, "Scheduling work " + workSpec.a)
                (argument as WorkScheduler).immediateScheduler.schedule(workSpec)
            }
            1 -> {
                val activity = argument as Activity
                (target as ActivityHook).onActivity(activity)
            }
            else -> {
                // Forwards the outcome of the future to the waiting continuation.
                val future = target as ListenableFuture<*>
                val cancelled = future.isCancelled
                @Suppress("UNCHECKED_CAST")
                val continuation = argument as i<Any?>
                // Cancellation is checked first, so a cancelled future is never read and o
                // receives null.
                if (cancelled) {
                    continuation.o(null)
                } else {
                    try {
                        continuation.g(Result.success(b_2.f(future)))
                    } catch (e: ExecutionException) {
                        // An ExecutionException is unwrapped, so the continuation gets the
                        // underlying cause as a failure rather than the wrapper.
                        continuation.g(Result.failure(e.cause!!))
                    }
                }
            }
        }
    }
}
