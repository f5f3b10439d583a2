package app.payment

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except timeOutConfig is nullable and defaults to null; timeOutConfig defaults to 0.
 */
data class PlaceOrderBean(
    @b_2("codeUrl")
    var codeUrl: String? = null,
    @b_2("createTimestamp")
    var createTimestamp: Long? = null,
    @b_2("orderId")
    var orderId: String? = null,
    @b_2("payMethod")
    var payMethod: String? = null,
    @b_2("payFree")
    var payFree: Boolean? = null,
    @b_2("pullUpType")
    var pullUpType: String? = null,
    @b_2("timeOutConfig")
    var timeOutConfig: Int = 0,
    @b_2("price")
    var price: String? = null,
)
