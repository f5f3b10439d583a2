package app.playlist2

import com.google.gson.annotations.SerializedName

/** The reply of playlist/hot (the playlist square's tags); nothing reads its tags yet. */
data class PlaylistTagListData(
    @field:SerializedName("code") val code: Int = 0,
)
