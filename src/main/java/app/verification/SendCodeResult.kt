/*
 * Gson model of a send-code response, with the message read from msg and a nullable Boolean data
 * flag.
 */
package app.verification

import com.google.gson.annotations.SerializedName

data class SendCodeResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val message: String = "",
    @SerializedName("data")
    val data: Boolean? = null
)
