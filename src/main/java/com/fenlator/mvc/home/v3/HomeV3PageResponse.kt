/*
 * Gson maps the home page reply's code, data and msg keys here, and missing keys keep these
 * defaults.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3PageResponse(
    @FieldKeyAnnotation("code") val code: Int = 0,
    @FieldKeyAnnotation("data") val data: HomeV3PageData? = null,
    @FieldKeyAnnotation("msg") val msg: String? = null,
)
