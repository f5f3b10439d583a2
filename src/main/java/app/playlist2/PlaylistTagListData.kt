package app.playlist2

import com.google.gson.annotations.SerializedName

/** The reply of playlist/hot: the playlist square's tags, one tab each. */
data class PlaylistTagListData(
    @field:SerializedName("code") val code: Int = 0,
    @field:SerializedName("tags") val tags: List<Tag> = emptyList(),
) {
    data class Tag(@field:SerializedName("name") val name: String = "")
}
