/*
 * Gson model of a reset-password response: status code, message read from msg, and an optional
 * ResponseBody payload.
 */
package app.verification

import com.google.gson.annotations.SerializedName

data class ResetPasswordResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val message: String = "",
    @SerializedName("data")
    val data: ResponseBody? = null
)
