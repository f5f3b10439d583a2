/*
 * Ties one guide trigger to the host lifecycle. Each start schedules a delayed ShowGuideTask, each
 * stop closes the popup if this trigger owns it, and destroy calls fire on the trigger, whose
 * fired flag scheduleShow and tryShow both check before going on.
 */
package com.fenlator.common.guide

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle bridge that defers popup creation until the host reaches a valid state and stops
 * further presentation permanently once the host is destroyed.
 */
class GuideLifecycleObserver(
    private val timeoutMillis: Long,
    private val eligibility: () -> Boolean,
    private val fallback: () -> Unit,
    private val anchor: View,
    private val lifecycleOwner: LifecycleOwner,
    private val state: GuideTrigger,
    private val spec: FeatureGuideSpec,
) : DefaultLifecycleObserver {
    internal var scheduled = false

    override fun onStart(owner: LifecycleOwner) {
        scheduleShow()
    }

    /**
     * Only a popup owned by this trigger is closed, with the Lifecycle reason.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (FeatureGuideManager.getActiveHandle() === state) {
            FeatureGuideManager.getActiveController()
                ?.dismiss(FeatureGuideDismissReason.Lifecycle)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        state.fire()
    }

    internal fun scheduleShow() {
        // scheduled is never reset here, so repeated onStart calls post at most one task for each
        // observer.
        if (scheduled || state.ready || state.fired) {
            return
        }
        scheduled = true
        anchor.postDelayed(
            ShowGuideTask(
                view = anchor,
                lifecycleOwner = lifecycleOwner,
                observer = this,
                spec = spec,
                timestamp = timeoutMillis,
                eligibility = eligibility,
                callback = fallback,
                listener = state,
            ),
            spec.showDelayMs,
        )
    }
}
