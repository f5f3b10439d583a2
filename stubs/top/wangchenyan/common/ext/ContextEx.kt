// Stand-in for android-common's context helpers (top.wangchenyan.common.ext): the activity behind a context.
package top.wangchenyan.common.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** The activity this context is or wraps, or null. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

/** The FragmentActivity behind this context, or null. */
fun Context.a(): FragmentActivity? = ActivityFinder.of(this)

/** The lifecycle owner behind this context, or null. */
fun Context.b(): LifecycleOwner? = findActivity() as? LifecycleOwner

object i {
    /** Lets a scrolling state page fill the viewport so short content stays centred. */
    @JvmStatic
    fun a(view: View) {
        (view as? NestedScrollView)?.isFillViewport = true
    }
}
