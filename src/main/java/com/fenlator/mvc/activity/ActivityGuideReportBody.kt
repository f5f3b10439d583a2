/*
 * Holds the body of an activity guide report, with each field sent under the Gson key given in
 * FieldKeyAnnotation, an alias of SerializedName.
 */
package com.fenlator.mvc.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * Only scene and eventType must be given; siteId defaults to 2, clientType to "android", and all
 * other fields to null.
 */
@Keep
data class ActivityGuideReportBody(
    @FieldKeyAnnotation("siteId") val siteId: Long = 2,
    @FieldKeyAnnotation("clientType") val clientType: String = "android",
    @FieldKeyAnnotation("appBrand") val appBrand: String? = null,
    @FieldKeyAnnotation("packageName") val packageName: String? = null,
    @FieldKeyAnnotation("channelId") val channelId: String? = null,
    @FieldKeyAnnotation("appVersion") val appVersion: String? = null,
    @FieldKeyAnnotation("popupId") val popupId: Long? = null,
    @FieldKeyAnnotation("guideId") val guideId: Long? = null,
    @FieldKeyAnnotation("campaignId") val campaignId: Long? = null,
    @FieldKeyAnnotation("scene") val scene: String,
    @FieldKeyAnnotation("eventType") val eventType: String,
    @FieldKeyAnnotation("trackingNo") val trackingNo: String? = null,
    @FieldKeyAnnotation("extra") val extra: Map<String, Any>? = null,
)
