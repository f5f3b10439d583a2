package com.fenlator.mvc.feed.v3

import serialization.FieldKeyAnnotation

/**
 * All three fields may be null, including type and target.
 */
data class FeedV3ActionBean(
    @FieldKeyAnnotation("type") val type: String? = null,
    @FieldKeyAnnotation("text") val text: String? = null,
    @FieldKeyAnnotation("target") val target: String? = null,
)
