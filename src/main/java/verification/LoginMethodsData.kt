package verification

import com.google.gson.annotations.SerializedName as b_2

/**
 * One login method; key is "phone_code", "email_code", "password", "fusion_one_click", "wechat", ...
 * The phone flags are set only on "phone_code".
 */
data class LoginMethodsData(
    @b_2("key")
    val key: String = "",
    @b_2("name")
    val name: String = "",
    @b_2("isEnabled")
    val isEnabled: Boolean = false,
    @b_2("domesticPhoneEnabled")
    val domesticPhoneEnabled: Boolean? = null,
    @b_2("internationalPhoneEnabled")
    val internationalPhoneEnabled: Boolean? = null
)
