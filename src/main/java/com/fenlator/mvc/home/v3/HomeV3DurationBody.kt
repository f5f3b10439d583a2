/*
 * Serves as the request body reporting a duration in milliseconds, tagged with request and page
 * ids, business type and version. Only clientType has a default, so callers must pass the nullable
 * ids explicitly.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3DurationBody(
    @field:FieldKeyAnnotation("requestId") val requestId: String?,
    @field:FieldKeyAnnotation("pageId") val pageId: Long?,
    @field:FieldKeyAnnotation("businessType") val businessType: Int,
    @field:FieldKeyAnnotation("clientType") val clientType: String = "android",
    @field:FieldKeyAnnotation("version") val version: String,
    @field:FieldKeyAnnotation("durationMs") val durationMs: Long
)
