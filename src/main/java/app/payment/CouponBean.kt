package app.payment

import com.google.gson.annotations.SerializedName as b_2

/**
 * couldPrice, couponKey and both Sec times default to null; other fields default to empty, 0 or
 * false.
 */
data class CouponBean(
    @b_2("couldPrice")     var couldPrice: Double? = null,
    @b_2("couponDesc")        var couponDesc: String = "",
    @b_2("couponId")          var couponId: Long = 0,
    @b_2("couponKey")      var couponKey:  String? = null,
    @b_2("couponName")        var couponName: String = "",
    @b_2("price")             var price: String = "",
    @b_2("startTime")         var startTime: String = "",
    @b_2("startTimeSec")      var startTimeSec: Long? = null,
    @b_2("endTime")         var endTime: String = "",
    @b_2("endTimeSec")     var endTimeSec: Long? = null,
    @b_2("isAllowUse")        var isAllowUse: Boolean = false,
    @b_2("icChoose")        var icChoose: Boolean = false
) {
    /**
     * Only ever sets icChoose to true; nothing here clears it.
     */
    fun markIcChoose() {
        this.icChoose = true
    }
}
