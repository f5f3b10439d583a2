/*
 * Tracks how many activities are resumed and exposes the lifecycle registry f as this owner's
 * lifecycle. a() counts one resume. On the first resume it either dispatches ON_RESUME or cancels
 * the pending pause runnable g. g dispatches ON_PAUSE only if the count is still zero, and sets c
 * again so the next first resume dispatches ON_RESUME.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper

object G_2 : LifecycleOwner {

    var a = 0
    // number of resumed activities
    var b = 0

    // true while ON_RESUME still has to be dispatched
    var c = true

    var d = true

    val f = LifecycleRegistry(this)

    private var e: Handler? = Handler(Looper.getMainLooper())
    // dispatches ON_PAUSE once no activity is resumed any more
    internal val g = Runnable {
        if (b == 0) {
            c = true
            f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    object a_2 {
        fun a(
                activity: Activity,
                callback: Application.ActivityLifecycleCallbacks,
        ) {
            activity.registerActivityLifecycleCallbacks(callback)
        }
    }

    internal val h = object {}

    override val lifecycle: Lifecycle
        get() = f

    internal fun a() {
        b++
        if (b == 1) {
            if (c) {
                f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                c = false
            } else {
                // Resuming before g runs means neither ON_PAUSE nor a second ON_RESUME is
                // dispatched.
                e!!.removeCallbacks(g)
            }
        }
    }
}
