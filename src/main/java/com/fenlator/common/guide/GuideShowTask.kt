/*
 * Runs one deferred attempt to start a feature guide on view. If holder is already ready it calls
 * dismissHandle and stops; otherwise it builds a GuideLifecycleObserver, stores a ReshowCallback
 * that references that observer on holder, and registers the observer. scheduleShow is called at
 * once only when the owner is at least RESUMED.
 */
package com.fenlator.common.guide

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class GuideShowTask(
    val delayMillis: Long,
    val eligibility: () -> Boolean,
    val fallback: () -> Unit,
    val view: View,
    val lifecycleOwner: LifecycleOwner,
    val holder: GuideTrigger,
    val spec: FeatureGuideSpec
) : Runnable {
    override fun run() {
        if (holder.ready) {
            FeatureGuideManager.dismissHandle(holder, lifecycleOwner, null)
            return
        }
        val lifecycleObserver = GuideLifecycleObserver(
            timeoutMillis = delayMillis,
            eligibility = eligibility,
            fallback = fallback,
            anchor = view,
            lifecycleOwner = lifecycleOwner,
            state = holder,
            spec = spec
        )
        holder.callback = ReshowCallback(
            anchor = view,
            handle = holder,
            lifecycleOwner = lifecycleOwner,
            observer = lifecycleObserver
        )
        // callback is set first, so lifecycle events that addObserver dispatches right away
        // already find it on holder.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            lifecycleObserver.scheduleShow()
        }
    }
}
