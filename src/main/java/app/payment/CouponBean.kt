/*
 * Describes one coupon read from JSON, with display text, price, start and end times, a usability
 * flag and a selection flag.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Times come both as strings and as nullable second counts, which are not kept in sync here;
 * couponKey is nullable, while CreateOrderRequest takes a non-null key.
 */
data class CouponBean(
    @SerializedName("couldPrice")     var couldPrice: Double? = null,
    @SerializedName("couponDesc")        var couponDesc: String = "",
    @SerializedName("couponId")          var couponId: Long = 0,
    @SerializedName("couponKey")      var couponKey:  String? = null,
    @SerializedName("couponName")        var couponName: String = "",
    @SerializedName("price")             var price: String = "",
    @SerializedName("startTime")         var startTime: String = "",
    @SerializedName("startTimeSec")      var startTimeSec: Long? = null,
    @SerializedName("endTime")         var endTime: String = "",
    @SerializedName("endTimeSec")     var endTimeSec: Long? = null,
    @SerializedName("isAllowUse")        var isAllowUse: Boolean = false,
    @SerializedName("icChoose")        var icChoose: Boolean = false
) {
    /**
     * Only ever sets the flag to true; nothing in this class clears it, so resetting needs a
     * direct write to icChoose.
     */
    fun markIcChoose() {
        this.icChoose = true
    }
}
