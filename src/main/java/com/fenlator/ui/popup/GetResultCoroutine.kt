package com.fenlator.ui.popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as P_2
import kotlinx.coroutines.launch

/**
 * 在后台查询订单结果。
 */
internal fun CoroutineScope.getResult(popup: PlayMediaBuyPopup, orderId: String) {
        // Returns at once; the query runs in the launched coroutine.
        launch(P_2.IO) { getResultInner(popup, orderId) }
    }
