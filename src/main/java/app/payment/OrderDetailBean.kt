package app.payment

import com.google.gson.annotations.SerializedName as b_2

/**
 * paySuccessEvent is the only nullable field; the rest default to empty strings or zero.
 */
data class OrderDetailBean(
    @b_2("createTime")
    var createTime: String = "",
    @b_2("createTimestamp")
    var createTimestamp: Long = 0,
    @b_2("isCouponAlert")
    var isCouponAlert: Boolean = false,
    @b_2("orderId")
    var orderId: String = "",
    @b_2("orderType")
    var orderType: Int = 0,
    @b_2("price")
    var price: String = "",
    @b_2("productName")
    var productName: String = "",
    @b_2("tradeState")
    var tradeState: Int = 0,
    @b_2("paySuccessEvent")
    var paySuccessEvent: Int? = null,
)
