/*
 * Describes one coupon: amounts are held as strings, and start and end times appear both as
 * strings and as Long fields.
 */
package app.model3

data class CouponAvailableBean (
    val couldPrice: String? = null,//可使用金额
    val couponId: Long? = null,
    val couponKey: Long? = null,
    val couponName: String? = null,  //优惠券名字
    val endTime: String? = null,
    val endTimeSec: Long? = null,
    val price: String? = null,  //优惠金额
    val startTime: String? = null,
    val startTimeSec: Long? = null

)
