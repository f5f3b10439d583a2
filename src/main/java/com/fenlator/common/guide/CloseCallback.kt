package com.fenlator.common.guide

import android.view.View

/**
 * Close-button callback that treats the current step as an opt-out and records completion.
 */
class CloseCallback(
    private val spec: FeatureGuideSpec,
    private val anchor: View,
    private val resolvedScopeId: String,
) : () -> Unit {
    /**
     * Closing counts as completion, so this guide is blocked for the scope afterwards. Complete is
     * tagged opt_out.
     */
    override fun invoke() {
        FeatureGuideManager.trackEvent(spec, FeatureGuideEvent2.Close, "close_button")
        FeatureGuideManager.getPreferenceStore(anchor)
            .markCompleted(spec, resolvedScopeId)
        FeatureGuideManager.trackEvent(spec, FeatureGuideEvent2.Complete, "opt_out")
    }
}
