/*
 * Moshi model of a login response: a token plus first-user and new-user flags.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

/**
 * The expiresIn key fills id.
 */
data class LoginData(
    @Json(name = "expiresIn")
    val id: Int,
    @Json(name = "isFirstUser")
    val isFirstUser: Boolean,
    @Json(name = "isNewUser")
    val isNewUser: Boolean,
    @Json(name = "token")
    val token: String
)
