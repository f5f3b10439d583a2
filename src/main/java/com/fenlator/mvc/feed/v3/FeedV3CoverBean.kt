/*
 * Gson-mapped cover holding a URL and an aspect ratio, both nullable strings.
 */
package com.fenlator.mvc.feed.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class FeedV3CoverBean(
    @FieldKeyAnnotation("url") val url: String? = null,
    @FieldKeyAnnotation("aspectRatio") val aspectRatio: String? = null,
)
