/*
 * Request body for LoginApi.doLogin, turned into JSON by Gson using the SerializedName keys rather
 * than the Kotlin property names.
 */
package com.fenlator.mvc.account

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * Fields are private and read only by Gson; channelId is a non-null Long, so it is always present.
 */
data class ComLoginBody(
    @FieldKeyAnnotation("zone")
    private val zone: String,
    @FieldKeyAnnotation("regionCode")
    private val regionCode: String?,
    @FieldKeyAnnotation("account")
    private val account: String,
    @FieldKeyAnnotation("code")
    private val code: String,
    @FieldKeyAnnotation("deviceCode")
    private val deviceCode: String?,
    @FieldKeyAnnotation("inviteCode")
    private val inviteCode: String?,
    @FieldKeyAnnotation("channelId")
    private val channelId: Long,
)
