package app.playlist2

import app.model2.Playlist
import com.google.gson.annotations.SerializedName

/** A list of playlists (the rankings, the recommendations, a category's playlists). */
data class PlaylistListData(
    @field:SerializedName("code") val code: Int = 0,
    @field:SerializedName(value = "playlists", alternate = ["list", "recommend"]) val playlists: List<Playlist> = emptyList(),
)
