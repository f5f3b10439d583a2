/*
 * Builds a string map of order parameters and sends it through the shared API service's placeOrder
 * call.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices

suspend fun v3PayOrderPlace(
    productId: Long,
    couponKey: Long?,
    payMethod: String,
    expectedPrice: String?,
): ApiProductPlaceOrderResponse {
    val params = hashMapOf<String, String>().apply {
        put("productId", productId.toString())
        // A null coupon and a null or blank expected price are left out of the map, not sent as
        // empty values.
        couponKey?.let { put("couponKey", it.toString()) }
        put("payMethod", payMethod)
        if (!expectedPrice.isNullOrBlank()) {
            put("expectedPrice", expectedPrice)
        }
    }
    return ApiServices.getApiService().placeOrder(params)
}
