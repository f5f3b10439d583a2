/*
 * When invoked, logs a debug message and calls the popup's retryOrder with the order id captured
 * at construction.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.checkTagDebug

class OrderRetryAction(
    private val popup: PlayMediaBuyPopup,
    private val orderId: String,
) : () -> Unit {
    override fun invoke() {
        popup.TAG.checkTagDebug { "test pay: retry getOrder ..." }
        popup.retryOrder(orderId)
    }
}
