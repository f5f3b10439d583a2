package com.fenlator.mvc.account.bean

import com.google.gson.annotations.SerializedName as b_2
import verification.LoginMethodsData

/**
 * Envelope of /v3/login/methods: the login methods the server offers.
 */
data class LoginMethodsResult(
    @b_2("code")
    val code: Int = 0,
    @b_2("msg")
    val message: String = "",
    @b_2("data")
    val data: List<LoginMethodsData>? = null
)
