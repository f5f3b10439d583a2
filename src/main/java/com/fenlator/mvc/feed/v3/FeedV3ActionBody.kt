/*
 * Request body that FeedApi.action sends, with each field written under the key shown. Only action
 * and scene are non-nullable. Scene defaults to "main" and position to null, while every other
 * field must be passed explicitly, even when it is null.
 */
package com.fenlator.mvc.feed.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class FeedV3ActionBody(
    @FieldKeyAnnotation("feedId") val feedId: String?,
    @FieldKeyAnnotation("action") val action: String,
    @FieldKeyAnnotation("contentType") val contentType: String?,
    @FieldKeyAnnotation("businessType") val businessType: Int?,
    @FieldKeyAnnotation("businessId") val businessId: Long?,
    @FieldKeyAnnotation("chapterId") val chapterId: Long?,
    @FieldKeyAnnotation("durationMs") val durationMs: Long?,
    @FieldKeyAnnotation("progress") val progress: Double?,
    @FieldKeyAnnotation("position") val position: Int? = null,
    @FieldKeyAnnotation("scene") val scene: String = "main",
    @FieldKeyAnnotation("deviceId") val deviceId: String?,
    @FieldKeyAnnotation("batchId") val batchId: String?,
    @FieldKeyAnnotation("strategyVersion") val strategyVersion: String?,
)
