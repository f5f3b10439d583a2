/*
 * Applies a chosen coupon to a PlayMediaBuyPopup: it shows the coupon's name and its price as a
 * negative amount, stores the key, restarts the countdown from the coupon's end time, zeroes
 * payPrice and asks buyViewModel to recompute the price.
 */
package com.fenlator.ui.popup

import android.view.View
import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import app.payment.CouponBean

class CouponSelectedHandler(private val popup: PlayMediaBuyPopup) : Function1<CouponBean, Unit> {
    override fun invoke(selectedCoupon: CouponBean) {
        val tag = popup.TAG
        selectedCoupon.toString()
        checkTagDebug(tag)
        popup.binding.textView4.text = selectedCoupon.couponName
        popup.binding.textView3.visibility = View.VISIBLE
        popup.binding.textView3.text = ("-" + selectedCoupon.price)
        popup.binding.textView3.setTextColor(ContextCompat.getColor(popup.context, R.color.main_))

        // A null couponKey becomes an empty string, so couponId is never null.
        popup.couponId = selectedCoupon.couponKey ?: ""
        popup.countDownTimer?.cancel()
        popup.startCouponCountdown(selectedCoupon.endTime)
        popup.payPrice = 0.0
        popup.refreshPriceViews()

        // Throws if no product is selected.
        popup.buyViewModel.computeProductPayPrice(
            popup.selectedProduct!!.productId,
            popup.couponId
        )
    }
}
