/*
 * Runnable that clears the observer's scheduled flag and then passes every captured argument to
 * FeatureGuideManager.tryShow. A later run therefore repeats the show attempt with the timestamp
 * captured when the task was created.
 */
package com.fenlator.common.guide

import android.view.View
import androidx.lifecycle.LifecycleOwner

internal class ShowGuideTask(
    private val observer: GuideLifecycleObserver,
    private val view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val spec: FeatureGuideSpec,
    private val timestamp: Long,
    private val eligibility: () -> Boolean,
    private val callback: () -> Unit,
    private val listener: GuideTrigger
) : Runnable {
    override fun run() {
        observer.scheduled = false
        FeatureGuideManager.tryShow(view, lifecycleOwner, observer, spec, timestamp, eligibility, callback, listener)
    }
}
