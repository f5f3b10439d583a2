/*
 * Gson model of one country choice for verification: region code, country name and calling code,
 * each defaulting to empty.
 */
package app.verification

import com.google.gson.annotations.SerializedName

data class VerificationCountryOptionData(
    @SerializedName("regionCode")
    val regionCode: String = "",
    @SerializedName("countryName")
    val countryName: String = "",
    @SerializedName("callingCode")
    val callingCode: String = ""
)
