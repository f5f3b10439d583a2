/*
 * Request body for claiming a task, with each field written by Gson under its listed JSON name.
 * siteId defaults to 2 and clientType to "android", and the other optional fields default to null.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
/**
 * 领取任务请求体。
 */
data class ActivityTaskReceiveBody(
    @SerializedName("siteId") val siteId: Long = 2,
    @SerializedName("taskId") val taskId: Long,
    @SerializedName("cycleKey") val cycleKey: String? = null,
    @SerializedName("clientType") val clientType: String = "android",
    @SerializedName("appBrand") val appBrand: String? = null,
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("appVersion") val appVersion: String? = null,
)
