/*
 * Feeds the popup's error message flow into ErrorStateCollector, suspending for as long as
 * collection runs.
 */
package com.fenlator.ui.popup

// 错误状态监听函数
internal suspend fun PlayMediaBuyPopup.observeErrorState() {
    buyViewModel.errorMessageState.collect(ErrorStateCollector)
}
