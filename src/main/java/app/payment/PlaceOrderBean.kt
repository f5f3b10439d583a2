/*
 * Holds the result of placing an order, parsed from JSON, such as the order id, code URL and pay
 * method.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field except timeOutConfig is nullable and defaults to null, so readers must check each
 * before use; timeOutConfig defaults to 0.
 */
data class PlaceOrderBean(
    @SerializedName("codeUrl")
    var codeUrl: String? = null,
    @SerializedName("createTimestamp")
    var createTimestamp: Long? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("payMethod")
    var payMethod: String? = null,
    @SerializedName("payFree")
    var payFree: Boolean? = null,
    @SerializedName("pullUpType")
    var pullUpType: String? = null,
    @SerializedName("timeOutConfig")
    var timeOutConfig: Int = 0,
    @SerializedName("price")
    var price: String? = null,
)
