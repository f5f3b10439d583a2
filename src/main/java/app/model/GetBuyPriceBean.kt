/*
 * Gson model of a purchase-price response. Each property reads the JSON key of the same name;
 * prices and the expiration date are kept as strings and the discount switch as a boolean.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetBuyPriceBean(
    //单话当前价格
    @SerializedName(value = "currentEpisodePrice")
    val currentEpisodePrice: String,

    //优惠价格
    @SerializedName(value = "discountPrice")
    val discountPrice: String,

    //全部价格
    @SerializedName(value = "allEpisodePrice")
    val allEpisodePrice: String,

    //优惠有效期
    @SerializedName(value = "expirationDate")
    val expirationDate: String,

    //全部优惠价格
    @SerializedName(value = "allEpisodeDiscountPrice")
    val allEpisodeDiscountPrice: String,

    //折扣开关
    @SerializedName(value = "discountSwitch")
    val discountSwitch: Boolean
)
