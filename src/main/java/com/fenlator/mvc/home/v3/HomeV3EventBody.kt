/*
 * Wraps a list of HomeV3Event records with request and page identifiers, a business type, a
 * version string and a client type that defaults to "android".
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3EventBody(
    @FieldKeyAnnotation("requestId")
    val requestId: String?,
    @FieldKeyAnnotation("pageId")
    val pageId: Long?,
    @FieldKeyAnnotation("businessType")
    val businessType: Int,
    @FieldKeyAnnotation("clientType")
    val clientType: String = "android",
    @FieldKeyAnnotation("version")
    val version: String,
    @FieldKeyAnnotation("events")
    val events: List<HomeV3Event>
)
