package app.verification

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response envelope; every field has a default, and data stays null when absent.
 */
data class ResetPasswordResult(
    @b_2("code")
    val code: Int = 0,
    @b_2("msg")
    val message: String = "",
    @b_2("data")
    val data: ResponseBody? = null
)
