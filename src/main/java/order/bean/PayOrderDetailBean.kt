/*
 * Carries one paid order's detail, with its creation time both as a string and as a timestamp;
 * every field is optional and null by default.
 */
package order.bean

data class PayOrderDetailBean(
    val createTime: String? = null,
    val createTimestamp: Long? = null,
    val isCounponAlert: Boolean? = null,
    val orderId: Long? = null,
    val orderType: Int? = null,
    val price: Int? = null,
    val productName: String? = null,
    val tradeState: Int? = null
)
