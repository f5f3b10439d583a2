/*
 * Waits one second, then asks the popup's buy view model to fetch the given order's result for the
 * host activity.
 */
package com.fenlator.ui.popup

import kotlinx.coroutines.delay

internal suspend fun getResultInner(popup: PlayMediaBuyPopup, orderId: String) {
    delay(1000L)
    popup.buyViewModel?.let { buyViewModel ->
        buyViewModel.fetchOrderResult(popup.hostActivity, orderId)
    }
}
