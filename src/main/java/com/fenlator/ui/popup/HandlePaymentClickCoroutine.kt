/*
 * Builds a create-order request from the selected product, the popup's coupon id and pay price,
 * and the chosen pay method, then passes it to the buy view model. Any Exception thrown while
 * building or sending is turned into an error toast.
 */
package com.fenlator.ui.popup

import app.payment.CreateOrderRequest
import app.payment.ProductData
import com.fenlator.R
import com.fenlator.ext.checkTagInfo
import com.fenlator.ext.showToast
import pricing.toDecimalOrNull

/**
 * 触发创建支付订单请求，并对异常给出提示。
 */
internal suspend fun handlePaymentClick(
    selectedProduct: ProductData,
    popup: PlayMediaBuyPopup,
    payMethod: String
) {
        try {
            val request = CreateOrderRequest(
                productId = selectedProduct.productId,
                couponKey = popup.couponId,
                payMethod = payMethod,
                expectedPrice = toDecimalOrNull(popup.payPrice)?.toPlainString()
            )
            popup.buyViewModel?.let { buyViewModel ->
                buyViewModel.createOrder(popup.hostActivity, request)
            }
        } catch (throwable: Exception) {
            val logTag = popup.TAG
            throwable.toString()
            checkTagInfo(logTag)
            // The tv_err text gets the exception message, or an empty string when the message is
            // null.
            showToast(popup.context.getString(R.string.tv_err, throwable.message ?: ""))
        }
    }
