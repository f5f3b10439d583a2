package app.verification

import com.google.gson.annotations.SerializedName

/** The data of a reset-password answer: whether the server changed the password (true when it says nothing). */
data class ResponseBody(
    @SerializedName("success")
    val success: Boolean = true
) {
    fun isSuccess(): Boolean = success
}
