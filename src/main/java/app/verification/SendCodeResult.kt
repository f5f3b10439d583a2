package app.verification

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same envelope shape; data is a nullable Boolean and stays null when absent.
 */
data class SendCodeResult(
    @b_2("code")
    val code: Int = 0,
    @b_2("msg")
    val message: String = "",
    @b_2("data")
    val data: Boolean? = null
)
