package app.model2

import com.google.gson.annotations.SerializedName

/** A song of an online playlist, as the playlist, ranking and song menu screens show it. */
data class Episode(
    @field:SerializedName("id") val id: Long = 0,
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName(value = "ar", alternate = ["artists"]) val artists: List<ArtistData> = emptyList(),
    @field:SerializedName(value = "al", alternate = ["album"]) val album: AlbumData = AlbumData(),
    @field:SerializedName(value = "dt", alternate = ["duration"]) val duration: Long = 0,
    @field:SerializedName("lrcUrl") val lrcUrl: String? = null,
    @field:SerializedName("playCount") val playCount: Long = 0,
    /** 1 VIP, 2 SVIP, anything else free. */
    @field:SerializedName("vipType") val vipType: Int = 0,
    /** Non-zero: the song must be bought. */
    @field:SerializedName("chargeType") val chargeType: Int = 0,
)
