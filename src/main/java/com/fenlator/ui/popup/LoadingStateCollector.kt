/*
 * Mirrors a Boolean loading flow onto the popup's loading view: true makes it visible, false sets
 * it to GONE so it leaves the layout.
 */
package com.fenlator.ui.popup

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

// 加载状态收集器
internal class LoadingStateCollector(private val popup: PlayMediaBuyPopup) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        popup.loadingView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
