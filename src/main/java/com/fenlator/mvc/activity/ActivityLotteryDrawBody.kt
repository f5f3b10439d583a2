/*
 * Request body for a lottery draw; the Gson names sit on the backing fields, so the JSON keys stay
 * fixed even if the properties are renamed.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * Only poolCode has no default and must be given; siteId defaults to 2, clientType to android,
 * appBrand to standard, the rest to null.
 */
@Keep
data class ActivityLotteryDrawBody(
  @field:FieldKeyAnnotation("siteId") val siteId: Long = 2L,
  @field:FieldKeyAnnotation("poolCode") val poolCode: String,
  @field:FieldKeyAnnotation("clientType") val clientType: String = "android",
  @field:FieldKeyAnnotation("appBrand") val appBrand: String? = "standard",
  @field:FieldKeyAnnotation("packageName") val packageName: String? = null,
  @field:FieldKeyAnnotation("channelId") val channelId: String? = null,
  @field:FieldKeyAnnotation("appVersion") val appVersion: String? = null,
)
