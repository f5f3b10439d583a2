package com.fenlator.mvc.home.v3

import serialization.FieldKeyAnnotation

/**
 * Every field has a default, so a no-argument instance has code 0, data and msg null.
 */
data class HomeV3EventResponse(
    @FieldKeyAnnotation("code")
    val code: Int = 0,
    @FieldKeyAnnotation("data")
    val data: com.google.gson.h_2? = null,
    @FieldKeyAnnotation("msg")
    val msg: String? = null
)
