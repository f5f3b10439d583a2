package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Handler

object G_2 : LifecycleOwner {

    private var a = 0
    // number of resumed activities
    private var b = 0

    // true while ON_RESUME still has to be dispatched
    private var c = true

    private var d = true

    private val f = LifecycleRegistry(this)

    private var e: Handler? = null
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

    override fun getLifecycle(): Lifecycle {
        return f
    }

    /**
     * Only the step from 0 to 1 resumed activities acts.
     */
    internal fun a() {
        b++
        if (b == 1) {
            // If ON_PAUSE was already dispatched, resume now; otherwise the pause is still pending
            // and gets cancelled.
            if (c) {
                f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                c = false
            } else {
                // e must be set before an activity resumes while c is false.
                e!!.removeCallbacks(g)
            }
        }
    }
}
