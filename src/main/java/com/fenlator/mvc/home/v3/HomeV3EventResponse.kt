/*
 * Holds a reply with a code that defaults to 0, an optional message, and data kept as an unparsed
 * JsonElement.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3EventResponse(
    @FieldKeyAnnotation("code")
    val code: Int = 0,
    @FieldKeyAnnotation("data")
    val data: com.google.gson.JsonElement? = null,
    @FieldKeyAnnotation("msg")
    val msg: String? = null
)
