/*
 * Request body for LoginApi.sendCode. Only account lacks a default, so SendCodeBody(account = x)
 * sends zone "86" and smsType "LOGIN".
 */
package com.fenlator.mvc.account

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class SendCodeBody(
    @FieldKeyAnnotation("zone")
    private val zone: String = "86",
    @FieldKeyAnnotation("regionCode")
    private val regionCode: String? = null,
    @FieldKeyAnnotation("account")
    private val account: String,
    @FieldKeyAnnotation("smsType")
    private val smsType: String = "LOGIN",
)
