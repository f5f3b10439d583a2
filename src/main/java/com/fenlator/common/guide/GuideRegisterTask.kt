/*
 * Holds every argument for one FeatureGuideManager.tryShow call, so the call happens only when run
 * is invoked. The field names differ from tryShow's parameters: timeoutMillis is passed as
 * scopeId, fallback as onPrimaryAction and state as handle.
 */
package com.fenlator.common.guide

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

class GuideRegisterTask(
    val anchorView: View,
    val lifecycleOwner: LifecycleOwner,
    val observer: DefaultLifecycleObserver,
    val spec: FeatureGuideSpec,
    val timeoutMillis: Long,
    val eligibility: () -> Boolean,
    val fallback: () -> Unit,
    val state: GuideTrigger
) : Runnable {
    override fun run() {
        FeatureGuideManager.tryShow(
            view = anchorView,
            lifecycleOwner = lifecycleOwner,
            observer = observer,
            spec = spec,
            scopeId = timeoutMillis,
            eligibility = eligibility,
            onPrimaryAction = fallback,
            handle = state
        )
    }
}
