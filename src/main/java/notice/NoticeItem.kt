package notice

import com.google.gson.annotations.SerializedName

/** One notice popup: its image, and the link a tap opens. */
data class NoticeItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("imgUrl") val imgUrl: String? = null,
    @field:SerializedName("linkUrl") val linkUrl: String? = null,
)
