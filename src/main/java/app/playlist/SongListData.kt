/*
 * Wraps a response code and the Episode list under the JSON key data.
 */
package app.playlist

import com.google.gson.annotations.SerializedName
import app.model2.Episode

data class SongListData(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val songs: List<Episode> = emptyList(),
)
