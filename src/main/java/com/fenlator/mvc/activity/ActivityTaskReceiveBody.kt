package com.fenlator.mvc.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * taskId has no default and must always be given; siteId falls back to 2 and clientType to
 * "android".
 */
@Keep
/**
 * 领取任务请求体。
 */
data class ActivityTaskReceiveBody(
    @b_2("siteId") val siteId: Long = 2,
    @b_2("taskId") val taskId: Long,
    @b_2("cycleKey") val cycleKey: String? = null,
    @b_2("clientType") val clientType: String = "android",
    @b_2("appBrand") val appBrand: String? = null,
    @b_2("packageName") val packageName: String? = null,
    @b_2("channelId") val channelId: String? = null,
    @b_2("appVersion") val appVersion: String? = null,
)
