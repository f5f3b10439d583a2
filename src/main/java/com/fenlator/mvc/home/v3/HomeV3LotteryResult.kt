package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName

/**
 * 抽奖结果。
 */
data class HomeV3LotteryResult(
    @SerializedName("lotteryId") val lotteryId: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("prizeType") val prizeType: Int? = null,
    @SerializedName("couponId") val couponId: Long? = null,
    @SerializedName("frogCoin") val frogCoin: Int? = null,
    @SerializedName("rate") val rate: Int? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("couponName") val couponName: String? = null,
    @SerializedName("productId") val productId: Long? = null,
    @SerializedName("productName") val productName: String? = null
)
