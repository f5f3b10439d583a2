/*
 * Feeds the loading state flow into a new LoadingStateCollector bound to this popup, suspending
 * while collection runs.
 */
package com.fenlator.ui.popup

// 加载状态监听函数
internal suspend fun PlayMediaBuyPopup.observeLoadingState() {
    buyViewModel.loadingState.collect(LoadingStateCollector(this))
}
