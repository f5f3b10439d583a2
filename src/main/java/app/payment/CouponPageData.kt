package app.payment

import com.google.gson.annotations.SerializedName as b_2

/**
 * rows is a mutable list, so holders can add or drop coupons in place.
 */
data class CouponPageData(
    @b_2("curPage")
    val curPage: Int = 0,
    @b_2("over")
    val over: Boolean = false,
    @b_2("rows")
    val rows: MutableList<CouponBean> = mutableListOf(),
    @b_2("total")
    val total: Int = 0,
)
