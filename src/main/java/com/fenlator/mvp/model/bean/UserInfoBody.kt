/*
 * Moshi-mapped user profile body, where the JSON key identity fills rank and id fills userId.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

data class UserInfoBody(
    @Json(name = "coinCount")
    val coinCount: Int,
    @Json(name = "identity")
    val rank: Int,
    @Json(name = "id")
    val userId : String,
    @Json(name = "userName")
    val userName : String,
    @Json(name = "avatar")
    val avatar: String
)
