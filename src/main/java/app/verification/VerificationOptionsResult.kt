package app.verification

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other envelopes, data defaults to a full options object rather than null.
 */
data class VerificationOptionsResult(
    @b_2("code")
    val code: Int = 0,
    @b_2("msg")
    val message: String = "",
    @b_2("data")
    val data: VerificationOptionsData = VerificationOptionsData()
)
