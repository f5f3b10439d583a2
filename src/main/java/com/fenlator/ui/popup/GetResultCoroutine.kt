/*
 * Starts the result lookup for one order id as a child coroutine of the receiver scope on
 * Dispatchers.IO, returning without waiting.
 */
package com.fenlator.ui.popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在后台查询订单结果。
 */
internal fun CoroutineScope.getResult(popup: PlayMediaBuyPopup, orderId: String) {
        launch(Dispatchers.IO) { getResultInner(popup, orderId) }
    }
