/*
 * Gson envelope for a reply that carries a SignResult in data, alongside code and msg, all with
 * defaults.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3SignResponse(
    @FieldKeyAnnotation("code") val code: Int = 0,
    @FieldKeyAnnotation("data") val data: SignResult? = null,
    @FieldKeyAnnotation("msg") val msg: String? = null,
)
