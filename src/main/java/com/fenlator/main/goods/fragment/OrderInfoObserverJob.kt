/*
 * Observes placed orders on the view lifecycle and turns each one into a payment step. It first
 * checks the order's price against the amount the fragment shows. On a mismatch it shows a toast
 * and clears the view model's order request and error values. An order that needs payment and has
 * a code URL is cached in storage, and the polling state is reset if the order id is new. It then
 * opens either a QR popup with a scheduled refresh or a pre-order popup with a retry action. A
 * free order, or one without a code URL but with an id, only records the id and schedules a
 * refresh.
 */
package com.fenlator.main.goods.fragment

import androidx.appcompat.app.AppCompatActivity
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.ToastKt.showToastInFragment
import com.fenlator.main.R
import com.fenlator.ui.popup.PreOrderPopup
import com.fenlator.ui.popup.WxPayImgPopup
import com.google.gson.Gson
import com.lxj.xpopup.core.PopupInfo
import app.util.IdUtils

class OrderInfoObserverJob(private val fragment: VIPMemberFragment) {

    fun observe() {
        fragment.buyViewModel.placeOrderResult.observe(fragment.viewLifecycleOwner, VipPurchaseFragment.ObserverFunctionAdapter { order ->
            if (order == null) return@ObserverFunctionAdapter
            checkTagDebug(fragment.logTag)
            checkTagDebug(fragment.logTag)

            // A missing id or URL becomes "", so the emptiness checks below cover both null and
            // empty.
            val orderId = order.orderId ?: ""
            val codeUrl = order.codeUrl ?: ""
            // A non-null priceAmount takes priority; couponDiscount is used only when priceAmount
            // is null.
            val amount = fragment.priceAmount ?: fragment.couponDiscount
            val priceText = order.price
            // The check runs only when the server sent a non-blank price; IdUtils.matchesPrice
            // decides whether it agrees with the amount.
            if (!priceText.isNullOrBlank() && !IdUtils.matchesPrice(amount, order.price)) {
                var text6 = fragment.getString(R.string.pay_failed_price)
                showToastInFragment(fragment, text6)
                fragment.buyViewModel.placeOrderError.value = null
                fragment.buyViewModel.orderRequest.value = null
                return@ObserverFunctionAdapter
            }
            val payFreeFlag = order.payFree
            // In Kotlin, && binds tighter than ||, so this reads (not free and has a URL) or empty
            // id. An empty id with an empty URL enters here and then does nothing at the next
            // check. A free order with id "A1" goes to the else branch.
            if (payFreeFlag != true && codeUrl.isNotEmpty() || orderId.isEmpty()) {
                if (codeUrl.isNotEmpty()) {
                    // The order is stored only when its id differs from the pending one, so a
                    // repeat of the same order keeps its earlier entry and timestamp.
                    if (orderId != fragment.pendingOrderId) {
                        // The key is "b" for productType 1 and "v" otherwise; the timestamp is
                        // written under the key plus "timestamp".
                        val cacheKey = if (fragment.selectedProduct?.productType == 1) "b" else "v"
                        val orderJson = Gson().toJson(order)
                        fragment.storage.put(cacheKey, orderJson)
                        // timeOutConfig is multiplied by 60000, so 15 stores 900000.
                        fragment.storage.putLong(order.timeOutConfig * 60_000L, cacheKey + "timestamp")
                    }
                    // Any running timer is cancelled before a new popup and refresh start for this
                    // order.
                    fragment.timerHelper?.cancel()
                    if (orderId != fragment.pendingOrderId) {
                        // Only a new order id clears selectedPlanId and resets pollCount to 0; the
                        // same id keeps both.
                        fragment.selectedPlanId = null
                        fragment.pollCount = 0
                    }
                    fragment.pendingOrderId = orderId
                    // Only pullUpType "scanCode" gets the QR popup; every other value gets the
                    // pre-order popup.
                    if (order.pullUpType == "scanCode") {
                        val payMethod = order.payMethod ?: ""
                        val activity = fragment.requireActivity() as AppCompatActivity
                        val mCouponDiscount = fragment.couponDiscount
                        val selectedProduct = fragment.selectedProduct
                        fragment.wxPayImgPopup = WxPayImgPopup(
                            activity,
                            codeUrl,
                            payMethod,
                            mCouponDiscount,
                            orderId,
                            selectedProduct
                        )
                        fragment.requireContext()
                        val options = PopupInfo()
                        options.a = true
                        options.b = true
                        options.e = true
                        options.f = true
                        options.g = true
                        options.i = true
                        options.h = true
                        fragment.wxPayImgPopup!!.a = options
                        fragment.wxPayImgPopup!!.show()
                        val scheduledOrderId = orderId
                        // The refresh is scheduled with the order id once the QR popup is showing.
                        fragment.scheduleRefresh(scheduledOrderId)
                    } else {
                        val planVipType = if (fragment.selectedProduct?.productType == 1) 1000001 else 100000
                        val activity = fragment.requireActivity() as AppCompatActivity
                        // The !! throws if no product is selected or it has no name.
                        val title = fragment.selectedProduct?.productName!!
                        val amountValue = fragment.couponDiscount
                        fragment.preOrderPopup = PreOrderPopup(activity, planVipType, title, amountValue, orderId)
                        fragment.requireContext()
                        val options = PopupInfo()
                        options.a = true
                        options.b = true
                        options.e = true
                        options.f = true
                        options.g = true
                        options.i = false
                        options.h = true
                        fragment.preOrderPopup!!.a = options
                        fragment.preOrderPopup!!.show()
                        // OrderRetryAction receives this order id for the popup's key click.
                        fragment.preOrderPopup?.onKeyClick = OrderRetryAction(fragment, orderId)
                    }
                }
            } else {
                // This path keeps the same rule as above: polling state is reset only when the id
                // changes.
                if (orderId != fragment.pendingOrderId) {
                    fragment.selectedPlanId = null
                    fragment.pollCount = 0
                }
                fragment.pendingOrderId = orderId
                fragment.scheduleRefresh(orderId)
            }
        })
    }
}
