package nav

import com.google.gson.annotations.SerializedName

/** The reply of /v3/home/navList: the channel tabs. */
data class NavListData(
    @field:SerializedName("code") val code: Int = 0,
    @field:SerializedName("data") val items: List<BusinessItem>? = null,
    @field:SerializedName("msg") val msg: String? = null,
)
