package app.verification

import g6.b_2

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
