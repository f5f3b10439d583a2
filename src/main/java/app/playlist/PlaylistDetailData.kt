package app.playlist

import com.google.gson.annotations.SerializedName as b_2
import app.model2.Playlist

/**
 * All fields have defaults, so PlaylistDetailData() holds a Playlist(0) placeholder.
 */
data class PlaylistDetailData(
    @b_2("code")
    val code: Int = 0,
    @b_2("data")
    val playlist: Playlist = Playlist(0),
)
