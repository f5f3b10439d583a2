package verification

import com.google.gson.annotations.SerializedName

/**
 * One login method; key is "phone_code", "email_code", "password", "fusion_one_click", "wechat", ...
 * The phone flags are set only on "phone_code".
 */
data class LoginMethodsData(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("domesticPhoneEnabled")
    val domesticPhoneEnabled: Boolean? = null,
    @SerializedName("internationalPhoneEnabled")
    val internationalPhoneEnabled: Boolean? = null
)
