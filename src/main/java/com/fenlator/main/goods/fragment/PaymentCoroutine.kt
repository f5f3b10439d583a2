/*
 * Builds an order request from the product, the fragment's coupon code and an expected price, then
 * places the order on the IO dispatcher. Any failure other than cancellation is shown to the user
 * as a toast.
 */
package com.fenlator.main.goods.fragment

import app.payment.CreateOrderRequest
import app.payment.ProductData
import com.fenlator.ext.ToastKt
import com.fenlator.ui.popup.viewmodel.PlaceOrderCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import app.util.IdUtils

suspend fun paymentCoroutine(product: ProductData, fragment: VIPMemberFragment, payMethod: String) {
    try {
        val productId = product.productId
        val couponCode = fragment.couponCode
        // Falls back to the coupon discount when no price amount is set.
        val price = fragment.priceAmount ?: fragment.couponDiscount
        val priceNum = IdUtils.toBigDecimal(price)
        // If the conversion yields null, the request carries a null expected price.
        val priceStrDecimal = priceNum?.toPlainString()
        val orderRequest = CreateOrderRequest(
            productId = productId,
            couponKey = couponCode,
            payMethod = payMethod,
            expectedPrice = priceStrDecimal
        )

        withContext(Dispatchers.IO) { PlaceOrderCoroutine(fragment.buyViewModel, fragment.requireActivity(), orderRequest).run() }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still propagates instead of being reported as an error
        // toast.
        throw e
    } catch (e: Exception) {
        // The toast text comes from a string resource formatted with the exception's message.
        ToastKt.showToastInFragment(fragment, fragment.getString(2131953156, e.message))
    }
}
