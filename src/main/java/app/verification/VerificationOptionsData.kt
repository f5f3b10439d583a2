package app.verification

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults: domestic phone and email on, international off, calling code "86", 6-digit code, 300 s
 * expiry, 60 s resend interval.
 */
data class VerificationOptionsData(
    @b_2("managed")
    val managed: Boolean = false,
    @b_2("domesticPhoneEnabled")
    val domesticPhoneEnabled: Boolean = true,
    @b_2("internationalPhoneEnabled")
    val internationalPhoneEnabled: Boolean = false,
    @b_2("emailEnabled")
    val emailEnabled: Boolean = true,
    @b_2("callingCodes")
    val callingCodes: List<String> = listOf("86"),
    @b_2("internationalCountryOptions")
    val internationalCountryOptions: List<VerificationCountryOptionData> = emptyList(),
    @b_2("codeLength")
    val codeLength: Int = 6,
    @b_2("expireSeconds")
    val expireSeconds: Int = 300,
    @b_2("resendIntervalSeconds")
    val resendIntervalSeconds: Int = 60
)
