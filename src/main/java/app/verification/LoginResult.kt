package app.verification

import app.model2.LoginData
import com.google.gson.annotations.SerializedName

/**
 * Envelope of the login calls (code, password, token refresh); data is null when the call fails.
 */
data class LoginResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val message: String = "",
    @SerializedName("data")
    val data: LoginData? = null
)
