/*
 * Gson envelope for verification options; data falls back to a VerificationOptionsData built from
 * its own defaults when absent.
 */
package app.verification

import com.google.gson.annotations.SerializedName

data class VerificationOptionsResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val message: String = "",
    @SerializedName("data")
    val data: VerificationOptionsData = VerificationOptionsData()
)
