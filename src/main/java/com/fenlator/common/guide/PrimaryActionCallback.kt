/*
 * Handles the primary button: logs a Click, stores completion for the resolved scope, logs
 * Complete and then runs the caller's action.
 */
package com.fenlator.common.guide

import android.view.View

/**
 * Primary-button callback that records completion and forwards the action to the caller.
 */
class PrimaryActionCallback(
    private val spec: FeatureGuideSpec,
    private val anchor: View,
    private val resolvedScopeId: String,
    private val onPrimaryAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        FeatureGuideManager.trackEvent(spec, FeatureGuideEvent2.Click, "primary_action")
        FeatureGuideManager.getPreferenceStore(anchor)
            .markCompleted(spec, resolvedScopeId)
        FeatureGuideManager.trackEvent(spec, FeatureGuideEvent2.Complete, "primary_action")
        // Runs last, so the guide is already completed even if the caller's action throws.
        onPrimaryAction.invoke()
    }
}
