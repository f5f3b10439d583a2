/*
 * Describes a coupon in full, with key, type, state and amounts held as strings, and validity held
 * as both text and Long startTimeSec and endTimeSec.
 */
package app.model3

/**
 * isAllowUse is the only non-nullable field and defaults to false.
 */
data class CouponInfoBean (

    val couponDesc: String? = null,
    val couponId: Long? = null,
    val couponName: String? = null,  //优惠券名字
    val couponType: Int? = null,
    val couponKey: Long? = null,//礼金券code
    val couponTypeName: String? = null, // 优惠卷类型
    val createTime: String? = null, // 优惠卷创建时间
    val endTime: String? = null,    // 优惠卷使用截止时间
    val endTimeSec: Long? = null,
    val id: Long? = null,
    val price: String? = null,   //优惠卷优惠金额
    val startTime: String? = null,
    val startTimeSec: Long? = null,
    val state: Int? = null,
    val couldPrice : String? = null, // 优惠卷可用金额
    val isAllowUse : Boolean=false,//是否允许使用
    val jumpType: Int? = null,
    val productData: String? = null
)
