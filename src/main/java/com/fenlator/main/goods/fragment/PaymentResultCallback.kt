/*
 * Handles each order-status result for the membership screen in one of three branches. A price
 * mismatch abandons the pending order. A paid order closes the screen after refreshing the user.
 * Any other state counts a poll and shows a result popup at one fixed count. Null results are
 * ignored, and every branch works through state held on the fragment: the pending order id,
 * popups, timer and poll counter.
 */
package com.fenlator.main.goods.fragment

import androidx.appcompat.app.AppCompatActivity
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.ToastKt.showToastInFragment
import com.fenlator.mvc.home.v3.HomeV3QuickNavAttribution
import com.fenlator.ui.popup.PayResultPopup
import com.lxj.xpopup.core.PopupInfo
import app.payment.OrderDetailBean
import app.util.IdUtils

class PaymentResultCallback(
    private val fragment: VIPMemberFragment
) : (OrderDetailBean?) -> Unit {
    override fun invoke(result: OrderDetailBean?) {
        val detail = result ?: return
        checkTagDebug(fragment.logTag)
        // The quoted price is priceAmount, or couponDiscount when priceAmount is null; it is
        // compared with the server's price below.
        val quotedPrice = fragment.priceAmount ?: fragment.couponDiscount
        val serverPrice = detail.price
        val timer = fragment.timerHelper
        // A blank server price skips the comparison and falls through to the trade-state checks.
        if (!serverPrice.isNullOrBlank() && !IdUtils.isSamePrice(quotedPrice, serverPrice)) {
            timer?.cancel()
            fragment.loadingPopup?.c()
            fragment.vipPopup?.c()
            fragment.pendingOrderId = ""
            val vm = fragment.buyViewModel
            vm.pendingOrder.value = null
            vm.pendingPayment.value = null
            val msg = fragment.getString(R.string.vm_7)
            showToastInFragment(fragment, msg)
        } else if (detail.tradeState == 1) {
            fragment.activity?.let { activity ->
                val orderId = detail.orderId
                // selectedPlanId remembers the last handled order, so a repeated success for the
                // same id does nothing; an empty id always passes.
                if (orderId.isEmpty() || fragment.selectedPlanId != orderId) {
                    fragment.selectedPlanId = orderId
                    timer?.cancel()
                    fragment.loadingPopup?.c()
                    fragment.vipPopup?.c()
                    HomeV3QuickNavAttribution.reportSuccess(fragment.requireContext(), "vip_pay_success")
                    showToastInFragment(fragment, fragment.getString(R.string.vm_8))
                    fragment.userService.refreshUser(activity)
                    val vm = fragment.buyViewModel
                    vm.pendingOrder.value = null
                    vm.pendingPayment.value = null
                    fragment.pendingOrderId = ""
                    activity.finish()
                }
            }
        } else {
            // Because the test is exact equality, the popup appears once, when the counter reaches
            // 90; the counter keeps growing afterwards.
            if (fragment.pollCount == 90) {
                fragment.pendingOrderId = ""
                fragment.loadingPopup?.c()
                fragment.vipPopup?.c()
                val couponAlert = detail.isCouponAlert
                val resultPopup = PayResultPopup(
                    fragment.requireActivity() as AppCompatActivity,
                    detail.orderId,
                    couponAlert
                )
                fragment.requireContext()
                resultPopup.a = PopupInfo().apply {
                    a = true
                    b = true
                    g = true
                    i = false
                    e = false
                    f = false
                    h = true
                }
                resultPopup.resultCallBack = { }
                resultPopup.bannerCallBack = { }
                resultPopup.q()
                timer?.cancel()
            }
            fragment.pollCount++
        }
    }
}
