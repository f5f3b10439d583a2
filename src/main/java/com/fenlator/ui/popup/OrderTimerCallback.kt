/*
 * Each timer tick launches getResultInner for the stored order id in the popup's scope and stores
 * the new job in orderJob.
 */
package com.fenlator.ui.popup

import com.fenlator.utils.timer.TickTimer
import kotlinx.coroutines.launch

class OrderTimerCallback(
    private val popup: PlayMediaBuyPopup,
    private val orderId: String,
) : TickTimer.TickListener {

    override fun onTick() {
        popup.orderJob = popup.scope.launch(
            block = { getResultInner(popup, orderId) }
        )
    }
}
