/*
 * Holds one order's details parsed from JSON, including its id, type, price, product name and
 * trade state.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * The creation time arrives both as text and as a Long timestamp, and the two are not linked here;
 * paySuccessEvent alone is nullable and defaults to null, while the rest default to empty or zero.
 */
data class OrderDetailBean(
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("createTimestamp")
    var createTimestamp: Long = 0,
    @SerializedName("isCouponAlert")
    var isCouponAlert: Boolean = false,
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("orderType")
    var orderType: Int = 0,
    @SerializedName("price")
    var price: String = "",
    @SerializedName("productName")
    var productName: String = "",
    @SerializedName("tradeState")
    var tradeState: Int = 0,
    @SerializedName("paySuccessEvent")
    var paySuccessEvent: Int? = null,
)
