/*
 * Wraps nullable CouponInfoBean rows with curPage, total and a Boolean over flag.
 */
package app.model3

data class CouponListBean (
    val curPage: Long? = null,
    val over: Boolean? = null,
    val rows: List<CouponInfoBean>? = null,
    val total: Int? = null
)
