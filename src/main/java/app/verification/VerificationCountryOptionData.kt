package app.verification

import com.google.gson.annotations.SerializedName as b_2

/**
 * One country entry; every field defaults to an empty string when its key is missing.
 */
data class VerificationCountryOptionData(
    @b_2("regionCode")
    val regionCode: String = "",
    @b_2("countryName")
    val countryName: String = "",
    @b_2("callingCode")
    val callingCode: String = ""
)
