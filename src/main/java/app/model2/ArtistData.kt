package app.model2

import com.google.gson.annotations.SerializedName

/** 歌手信息 */
data class ArtistData(
    @field:SerializedName("id") val id: Long = 0,
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("tns") val tns: List<Any> = emptyList(),
    @field:SerializedName("alias") val alias: List<Any> = tns
)
