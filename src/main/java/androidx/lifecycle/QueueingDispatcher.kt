/*
 * Routes coroutine blocks through the DispatchQueue c so they can be held back while it is paused.
 * Each block is offered to the queue, then drainQueue is called. If the caller is off the main
 * thread, or the queue is finished or not paused, that work is wrapped in a task and dispatched to
 * Dispatchers.Main.immediate.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class E_2 : CoroutineDispatcher() {
    val c = DispatchQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val dispatchQueue = c
        val mainDispatcher = Dispatchers.Main.immediate
        if (!mainDispatcher.isDispatchNeeded(context) && !dispatchQueue.finished && dispatchQueue.paused) {
            // already on the main thread while paused: keep the block in the queue
            if (!dispatchQueue.queue.offer(block)) {
                // A false result from offer is raised as an error instead of silently dropping the
                // block.
                throw IllegalStateException("cannot enqueue any more runnables")
            }
            dispatchQueue.drainQueue()
        } else {
            mainDispatcher.dispatch(context, Runnable {
                if (!dispatchQueue.queue.offer(block)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.drainQueue()
            })
        }
    }

    /**
     * Example: on the main thread with paused true and finished false this returns true; on the
     * main thread with paused false it returns false.
     */
    override fun isDispatchNeeded(context: CoroutineContext) =
        if (Dispatchers.Main.immediate.isDispatchNeeded(context)) {
            true
        } else {
            !(c.finished || !c.paused)
        }
}
