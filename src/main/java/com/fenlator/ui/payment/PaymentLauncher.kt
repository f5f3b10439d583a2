/*
 * Starts activities from any context and shows a retry toast when the start throws. Before each
 * start it records the host activity in a weak-keyed set, and removes it again if the start fails.
 * The focus-aware entry point waits until the host window has focus, or 750 ms have passed, and
 * then starts the activity on the next animation frame. If no live host activity is found, it
 * posts the start to the main looper instead.
 */
package com.fenlator.ui.payment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import java.util.WeakHashMap

object PaymentLauncher {

    /**
     * Keys are weak, so an entry never keeps an activity alive; this object only adds entries, or
     * removes them on failure.
     */
    internal val pendingActivities = WeakHashMap<Activity, Unit>()

    fun startActivitySafely(context: Context, intent: Intent) {
        // With no host activity, nothing is recorded but the start is still attempted.
        val activity = findHostActivity(context)
        if (activity != null) {
            pendingActivities[activity] = Unit
        }

        // runCatching catches any Throwable from startActivity, for example a missing target, so
        // the caller never sees it.
        runCatching { context.startActivity(intent) }
            .onFailure {
                if (activity != null) {
                    pendingActivities.remove(activity)
                }
                ToastUtils.showShort(context.getString(R.string.str_error_loading_page_retry))
            }
    }

    /**
     * Starts the activity once the host window has focus, or after a short delay as a fallback.
     */
    @JvmStatic
    fun startActivityWhenWindowFocused(context: Context, intent: Intent) {
        val activity = findHostActivity(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Handler(Looper.getMainLooper()).post {
                startActivitySafely(context, intent)
            }
            return
        }

        val handler = Handler(Looper.getMainLooper())
        val decorView: View = activity.window.decorView
        // The focus listener, the fallback and the immediate check can each fire; this flag lets
        // only the first one start the activity.
        var dispatched = false
        // lateinit lets dispatchIfAllowed refer to the listener and the runnable before they are
        // created below.
        lateinit var focusListener: ViewTreeObserver.OnWindowFocusChangeListener
        lateinit var fallbackRunnable: Runnable

        val dispatchIfAllowed = {
            if (!dispatched) {
                dispatched = true
                handler.removeCallbacks(fallbackRunnable)
                // A ViewTreeObserver that is no longer alive throws on removal, so it is checked
                // first.
                if (decorView.viewTreeObserver.isAlive) {
                    decorView.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
                }
                decorView.postOnAnimation {
                    // Passes the resolved activity rather than the original context.
                    startActivitySafely(activity, intent)
                }
            }
        }

        focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                dispatchIfAllowed()
            }
        }
        fallbackRunnable = Runnable {
            dispatchIfAllowed()
        }

        // The listener is registered before the focus check, so focus gained in between is still
        // caught; an immediate dispatch removes it again.
        decorView.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        if (activity.hasWindowFocus()) {
            dispatchIfAllowed()
        } else {
            handler.postDelayed(fallbackRunnable, 750L)
        }
    }

    /**
     * Unwraps the context chain until an activity is found.
     */
    private fun findHostActivity(context: Context): Activity? {
        var current = context
        while (true) {
            if (current is Activity) {
                return current
            }
            // A wrapper chain that ends without an Activity, such as an application context,
            // yields null.
            if (current !is ContextWrapper) {
                return null
            }
            current = current.baseContext
        }
    }

}
