/*
 * Ends a shown guide: logs a Close event for every reason except primary action and close button,
 * releases the manager's active slot, and finalizes the trigger through dismissHandle.
 */
package com.fenlator.common.guide

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Final dismissal callback that clears active references and detaches lifecycle listeners.
 */
class DismissCallback(
    private val spec: FeatureGuideSpec,
    private val handle: GuideTrigger,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: DefaultLifecycleObserver?,
) : (FeatureGuideDismissReason) -> Unit {
    override fun invoke(reason: FeatureGuideDismissReason) {
        if (reason != FeatureGuideDismissReason.PrimaryAction && reason != FeatureGuideDismissReason.CloseButton) {
            FeatureGuideManager.trackEvent(spec, FeatureGuideEvent2.Close, reason.analyticsValue)
        }
        synchronized(FeatureGuideManager.lock) {
            // The identity check leaves the slot alone if a different trigger has since become
            // active.
            if (FeatureGuideManager.getActiveHandle() === handle) {
                FeatureGuideManager.activeControllerRef = null
                FeatureGuideManager.activeHandleRef = null
                FeatureGuideManager.activeGuideKey = null
            }
        }
        // Runs outside the lock; dismissHandle returns early for a trigger that is already
        // finalized.
        FeatureGuideManager.dismissHandle(handle, lifecycleOwner, observer)
    }
}
