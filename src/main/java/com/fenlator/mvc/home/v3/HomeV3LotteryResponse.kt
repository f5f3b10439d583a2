package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName

/**
 * Home v3 抽奖接口响应包装。
 */
data class HomeV3LotteryResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: HomeV3LotteryResult? = null,
    @SerializedName("msg") val msg: String? = null
)
