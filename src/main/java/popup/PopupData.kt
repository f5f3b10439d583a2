package popup

import com.google.gson.annotations.SerializedName
import notice.NoticeItem

/** The reply of /v2/home/popup: the notice popups the main screen queues. */
data class PopupData(
    @field:SerializedName("code") val code: Int = 0,
    @field:SerializedName("data") val items: List<NoticeItem>? = null,
    @field:SerializedName("msg") val msg: String? = null,
)
