package app.verification

import com.google.gson.annotations.SerializedName as b_2

/** The data of a reset-password answer: whether the server changed the password (true when it says nothing). */
data class ResponseBody(
    @b_2("success")
    val success: Boolean = true
) {
    fun isSuccess(): Boolean = success
}
