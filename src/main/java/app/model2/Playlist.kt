package app.model2

import com.google.gson.annotations.SerializedName

/**
 * An online playlist or ranking. [songs] holds the first songs that the ranking rows show; the
 * lists fill it after a separate request.
 */
data class Playlist(
    @field:SerializedName("id") val id: Long = 0,
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName(value = "coverImgUrl", alternate = ["picUrl", "coverUrl"]) val coverUrl: String = "",
    @field:SerializedName("description") val description: String = "",
    @field:SerializedName("trackCount") val trackCount: Int = 0,
    @field:SerializedName("playCount") val playCount: Long = 0,
    @field:SerializedName("creator") val creator: Creator = Creator(),
    /** The member who made the playlist. */
    @field:SerializedName("userId") val ownerId: Long = 0,
    /** Ranking rows with a tag are the selected rankings; an empty tag starts the official ones. */
    @field:SerializedName("tag") val tag: String = "",
    /** A non-empty title makes the ranking a full-width row. */
    @field:SerializedName("title") val title: String = "",
) {
    @SerializedName("songs")
    var songs: List<Episode> = emptyList()

    data class Creator(@field:SerializedName("nickname") val nickname: String = "")
}
