/*
 * Wraps a response code and one Playlist taken from the JSON key data.
 */
package app.playlist

import com.google.gson.annotations.SerializedName
import app.model2.Playlist

data class PlaylistDetailData(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val playlist: Playlist = Playlist(0),
)
