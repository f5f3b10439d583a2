package com.fenlator.ui.popup

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

// 加载状态收集器
internal class LoadingStateCollector(private val popup: PlayMediaBuyPopup?) :
    FlowCollector<Boolean> {

    constructor(popup: PlayDramaBuyCoinPopup) : this(null as PlayMediaBuyPopup?)

    override suspend fun emit(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
        popup?.loadingView?.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Returns straight away; loading state is not collected here.
     */
    suspend fun collect() {
        // Nothing is collected for this popup.
    }
}
