/*
 * Suspends for 100 ms, then calls postMoreCheck on the popup's fragment at index 0.
 */
package com.fenlator.ui.popup

import kotlinx.coroutines.delay

internal class InitialDataCoroutine(
    private val popup: PlayDramaBuyVipPopup
) {
    suspend fun invokeSuspend() {
        // 短暂延迟后通知第一个页面
        delay(100)
        // The safe call skips postMoreCheck if no fragment is returned for index 0.
        popup.getPopupFragment(0)?.postMoreCheck()
    }
}
