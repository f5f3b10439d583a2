/*
 * Routes order detail LiveData updates to an OrderTradeStateHandler for this popup, with the host
 * activity as lifecycle owner.
 */
package com.fenlator.ui.popup

import androidx.lifecycle.Observer

// 订单状态监听函数
fun PlayMediaBuyPopup.observeOrderTradeState() {
    buyViewModel.orderDetail.observe(
        hostActivity, Observer(OrderTradeStateHandler(this))
    )
}
