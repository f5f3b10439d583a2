/*
 * Describes a received coupon: its id, name and description, two prices, a day count and two
 * integer type codes. Every field is nullable and defaults to null, so any key absent from the
 * JSON stays null.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3CouponReceiveResult(
    @field:FieldKeyAnnotation("couponId") val couponId: Long? = null,
    @field:FieldKeyAnnotation("couponName") val couponName: String? = null,
    @field:FieldKeyAnnotation("couponDesc") val couponDesc: String? = null,
    @field:FieldKeyAnnotation("price") val price: Double? = null,
    @field:FieldKeyAnnotation("couldPrice") val couldPrice: Double? = null,
    @field:FieldKeyAnnotation("validDayNum") val validDayNum: Int? = null,
    @field:FieldKeyAnnotation("autoSendType") val autoSendType: Int? = null,
    @field:FieldKeyAnnotation("jumpType") val jumpType: Int? = null
)
