/*
 * Observes the view model's coupon LiveData, with hostActivity as the owner, and returns early if
 * either the view model or the coupon data is null. Each emission picks the pending package, or
 * else the selected one, and makes it the selected package. It then computes the price without a
 * coupon when the result or its couponKey is empty, and with the coupon otherwise.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import java.util.Objects

fun PlayMediaBuyPopup.observeCouponData() {
    val viewModel = buyViewModel ?: return
    val couponData = viewModel.couponData ?: return
    couponData.observe(hostActivity) { result ->
        Objects.toString(result)
        logTag.checkTagDebug()
        val item = pendingPackage ?: selectedPackage ?: run {
            logTag.checkTagInfo()
            return@observe
        }
        selectedPackage = item
        val tag = result?.couponKey
        if (result == null || tag.isNullOrEmpty()) {
            computePriceWithoutCoupon(item)
        } else {
            computePriceWithCoupon(result, item)
        }
        // Cleared only after pricing, so later emissions fall back to selectedPackage.
        pendingPackage = null
    }
}
