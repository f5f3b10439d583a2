package app.verification

import app.model2.LoginData
import com.google.gson.annotations.SerializedName as b_2

/**
 * Envelope of the login calls (code, password, token refresh); data is null when the call fails.
 */
data class LoginResult(
    @b_2("code")
    val code: Int = 0,
    @b_2("msg")
    val message: String = "",
    @b_2("data")
    val data: LoginData? = null
)
