/*
 * Updates the popup's coupon row or opens a coupon picker for each coupon state the buy view model
 * emits. Idle resets the row to the no-coupon placeholder, and so does a Loaded list with no
 * coupon allowed for use. A Loaded list triggers a selection only when the popup's
 * pendingCouponSelect flag is set. The flag is cleared first, so later emissions do not select
 * again. One usable coupon is applied straight to the selected product; more than one opens
 * ChooseCouponPopup, whose confirmation goes to CouponSelectedHandler.
 */
package com.fenlator.ui.popup

import android.view.View
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.lxj.xpopup.core.PopupInfo

class CouponStateCollector(
    private val popup: PlayMediaBuyPopup
) : FlowCollector<BuyViewModel.CouponState> {

    /**
     * Empty and Error only log, so the coupon row keeps its previous text.
     */
    override suspend fun emit(value: BuyViewModel.CouponState) {
        popup.TAG.checkTagDebug() { "couponState: $value" }
        when (value) {
            is BuyViewModel.CouponState.Empty -> {
                popup.TAG.checkTagDebug() { "空状态" }
            }

            is BuyViewModel.CouponState.Error -> {
                popup.TAG.checkTagInfo() { "优惠券错误: ${value.message}" }
            }

            BuyViewModel.CouponState.Idle -> {
                popup.TAG.checkTagDebug() { "init" }
                showNoCoupon()
            }

            is BuyViewModel.CouponState.Loaded -> {
                val coupons = value.coupons
                popup.TAG.checkTagDebug() { "coupons: $coupons" }
                // Only coupons with isAllowUse count: for example, three loaded coupons of which
                // one is usable take the single-coupon path.
                val availableCoupons = coupons.filter { it.isAllowUse }
                if (availableCoupons.isEmpty()) {
                    showNoCoupon()
                } else if (popup.pendingCouponSelect) {
                    // 选择优惠券逻辑
                    popup.pendingCouponSelect = false
                    if (availableCoupons.size == 1) {
                        // If no product is selected, the flag is still cleared and no coupon is
                        // applied.
                        popup.selectedProduct?.let { product ->
                            popup.selectCoupon(availableCoupons.first(), product)
                        }
                    } else {
                        // The filtered list is copied into an ArrayList, the type handed to
                        // ChooseCouponPopup together with the popup's current couponId.
                        val couponList = ArrayList(availableCoupons)
                        popup.TAG.checkTagDebug { "couponList: $couponList" }
                        val popupView = ChooseCouponPopup(
                            popup.hostActivity,
                            couponList,
                            popup.couponId,
                        )
                        val popupInfo = PopupInfo()
                        popupInfo.a = true
                        popupInfo.b = true
                        popupInfo.e = true
                        popupInfo.f = true
                        popupInfo.g = true
                        popupInfo.i = false
                        popupInfo.h = true
                        popupView.a = popupInfo
                        popupView.q()
                        popupView.positiveCallBack = CouponSelectedHandler(popup)
                    }
                }
            }
        }
    }

    private fun showNoCoupon() {
        val placeholderText = popup.context.getString(R.string.no_coupon)
        popup.binding.textView4.text = placeholderText
        popup.binding.textView3.text = ""
        popup.binding.textView3.visibility = View.GONE
    }
}
