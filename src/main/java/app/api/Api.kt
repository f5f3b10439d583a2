package app.api

import service.PaymentApi

/** The order calls of the buy view model, through the one payment service. */
object Api {
    @JvmStatic
    fun getInstance(): PaymentApi = PaymentApi.instance
}
