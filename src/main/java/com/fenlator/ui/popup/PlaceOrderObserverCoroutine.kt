/*
 * Routes place-order LiveData results to a PlaceOrderHandler for this popup, with the host
 * activity as lifecycle owner.
 */
package com.fenlator.ui.popup

import androidx.lifecycle.Observer

// 下单结果监听函数
fun PlayMediaBuyPopup.observePlaceOrder() {
    buyViewModel.placeOrderLiveData.observe(hostActivity, Observer(PlaceOrderHandler(this)))
}
