package app.playlist

import com.google.gson.annotations.SerializedName as b_2
import app.model2.Episode

/**
 * Defaults make SongListData() valid, with code 0 and an empty songs list.
 */
data class SongListData(
    @b_2("code")
    val code: Int = 0,
    @b_2("data")
    val songs: List<Episode> = emptyList(),
)
