/*
 * Wraps a coupon-receive call in a status code and message, with a nullable result describing the
 * coupon received.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3CouponReceiveResponse(
    @field:FieldKeyAnnotation("code") val code: Int = 0,
    @field:FieldKeyAnnotation("data") val data: HomeV3CouponReceiveResult? = null,
    @field:FieldKeyAnnotation("msg") val msg: String? = null
)
