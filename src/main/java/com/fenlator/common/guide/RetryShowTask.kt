/*
 * A Runnable that keeps every argument of a FeatureGuideManager.tryShow call, so a later run
 * repeats exactly that call for the same anchor view, lifecycle owner, observer, spec, scope id
 * and handle.
 */
package com.fenlator.common.guide

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Tries the same guide again once its anchor may have become presentable. */
internal class RetryShowTask(
    private val view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: DefaultLifecycleObserver?,
    private val spec: FeatureGuideSpec,
    private val scopeId: Long,
    private val eligibility: () -> Boolean,
    private val onPrimaryAction: () -> Unit,
    private val handle: GuideTrigger,
) : Runnable {
    override fun run() {
        // Nothing is checked here: the eligibility lambda is handed on unchanged, and whether the
        // guide still applies is decided inside tryShow.
        FeatureGuideManager.tryShow(view, lifecycleOwner, observer, spec, scopeId, eligibility, onPrimaryAction, handle)
    }
}
