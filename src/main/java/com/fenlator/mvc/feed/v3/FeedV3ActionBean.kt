/*
 * Gson-mapped action descriptor holding type, text and target, each nullable and defaulting to
 * null.
 */
package com.fenlator.mvc.feed.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class FeedV3ActionBean(
    @FieldKeyAnnotation("type") val type: String? = null,
    @FieldKeyAnnotation("text") val text: String? = null,
    @FieldKeyAnnotation("target") val target: String? = null,
)
