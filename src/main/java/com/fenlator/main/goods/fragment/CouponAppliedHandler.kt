/*
 * Applies a chosen coupon to the membership screen: it shows the coupon's name and discount,
 * stores its key, restarts the coupon countdown and asks the buy view model to reprice the
 * selected product.
 */
package com.fenlator.main.goods.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import app.payment.CouponBean

class CouponAppliedHandler(
    private val fragment: VIPMemberFragment
) : (CouponBean) -> Unit {
    override fun invoke(coupon: CouponBean) {
        checkTagDebug(fragment.logTag)
        fragment.tvCouponDesc.text = coupon.couponName
        fragment.tvCoupon.visibility = View.VISIBLE
        // The discount is shown with a leading minus, so a price of 5 reads "-5".
        fragment.tvCoupon.text = "-${coupon.price}"
        fragment.tvCoupon.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_red))
        fragment.couponCode = coupon.couponKey.orEmpty()
        // Cancelling first leaves only the new coupon's end time driving the countdown.
        fragment.cancelCouponTimer()
        fragment.startCouponTimer(coupon.endTime)
        // Repricing happens only when a product is already selected; otherwise the coupon is only
        // stored and displayed.
        fragment.selectedProduct?.let {
            fragment.buyViewModel.computeProductPayPrice(it.productId, fragment.couponCode)
        }
    }
}
