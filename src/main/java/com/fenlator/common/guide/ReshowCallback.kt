package com.fenlator.common.guide

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Posts a deferred task for the same guide onto the anchor view.
 */
class ReshowCallback(
    private val anchor: View,
    private val handle: GuideTrigger,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: GuideLifecycleObserver,
) : () -> Unit {
    /**
     * Posted rather than run inline, so the task runs from the anchor's message queue after the
     * current call returns.
     */
    override fun invoke() {
        anchor.post {
            // The active guide is closed as cancelled; any other trigger is only dismissed.
            if (FeatureGuideManager.getActiveHandle() === handle) {
                FeatureGuideManager.getActiveController()?.dismiss(FeatureGuideDismissReason.Cancelled)
            } else {
                FeatureGuideManager.dismissHandle(handle, lifecycleOwner, observer)
            }
        }
    }
}
