/*
 * Runs block on the main thread under a new E_2 dispatcher. That dispatcher's queue is given to a
 * LifecycleController together with this lifecycle, minState and the caller's job. The controller
 * is finished in finally, whether the block returns or throws.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T {
    return withContext(Dispatchers.Main.immediate) {
        // Without a Job in the context, the call fails before any dispatcher or controller is
        // created.
        val job = coroutineContext[Job] ?: throw IllegalStateException(
            "when[State] methods should have a parent job"
        )

        val dispatcher = E_2()
        val controller =
            LifecycleController(this@whenStateAtLeast, minState, dispatcher.c, job)
        try {
            withContext(dispatcher, block)
        } finally {
            controller.finish()
        }
    }
}
