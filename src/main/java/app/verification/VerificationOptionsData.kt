/*
 * Gson model of verification settings: which channels are enabled, allowed calling codes and
 * countries, and code length, expiry and resend interval in seconds.
 */
package app.verification

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin supplies a no-argument constructor and Gson keeps
 * values such as codeLength 6 and callingCodes 86 for missing keys.
 */
data class VerificationOptionsData(
    @SerializedName("managed")
    val managed: Boolean = false,
    @SerializedName("domesticPhoneEnabled")
    val domesticPhoneEnabled: Boolean = true,
    @SerializedName("internationalPhoneEnabled")
    val internationalPhoneEnabled: Boolean = false,
    @SerializedName("emailEnabled")
    val emailEnabled: Boolean = true,
    @SerializedName("callingCodes")
    val callingCodes: List<String> = listOf("86"),
    @SerializedName("internationalCountryOptions")
    val internationalCountryOptions: List<VerificationCountryOptionData> = emptyList(),
    @SerializedName("codeLength")
    val codeLength: Int = 6,
    @SerializedName("expireSeconds")
    val expireSeconds: Int = 300,
    @SerializedName("resendIntervalSeconds")
    val resendIntervalSeconds: Int = 60
)
