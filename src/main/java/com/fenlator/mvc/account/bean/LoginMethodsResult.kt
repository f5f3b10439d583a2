package com.fenlator.mvc.account.bean

import com.google.gson.annotations.SerializedName
import verification.LoginMethodsData

/**
 * Envelope of /v3/login/methods: the login methods the server offers.
 */
data class LoginMethodsResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val message: String = "",
    @SerializedName("data")
    val data: List<LoginMethodsData>? = null
)
