/*
 * Wraps one page of coupon rows together with the page number, total and an over flag.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Rows is mutable, so callers can edit the list in place.
 */
data class CouponPageData(
    @SerializedName("curPage")
    val curPage: Int = 0,
    @SerializedName("over")
    val over: Boolean = false,
    @SerializedName("rows")
    val rows: MutableList<CouponBean> = mutableListOf(),
    @SerializedName("total")
    val total: Int = 0,
)
