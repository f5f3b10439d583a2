/*
 * Passes coupon states to CouponStateCollector via collectLatest, which cancels unfinished
 * handling when a newer state arrives.
 */
package com.fenlator.ui.popup

import kotlinx.coroutines.flow.collectLatest

class ProductCouponListCollector(
    private val popup: PlayMediaBuyPopup
) {

    suspend fun collect() {
        popup.buyViewModel.couponStateFlow.collectLatest(CouponStateCollector(popup)::emit)
    }
}
