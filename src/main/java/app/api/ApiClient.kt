package app.api

import service.PaymentApi

/** The product, price and coupon calls of the buy view model, through the one payment service. */
object ApiClient {
    @JvmStatic
    fun instance(): PaymentApi = PaymentApi.instance
}
