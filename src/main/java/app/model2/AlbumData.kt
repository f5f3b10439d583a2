package app.model2

import app.imageurl.baseUrl
import app.imageurl.withWidth
import com.google.gson.annotations.SerializedName

/** 专辑信息 */
data class AlbumData(
    @field:SerializedName("id") val id: Long = 0,
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("picUrl") val picUrl: String = "",
    @field:SerializedName("tns") val tns: List<Any> = emptyList(),
    @field:SerializedName("pic_str") val picStr: String = "",
    @field:SerializedName("pic") val pic: Long = 0L
) {

    /**
     *  returns 宽度 800 的缩略图 URL
     */
    fun getThumbnailUrl(): String = withWidth(800, picUrl)

    /**
     *  returns 封面基础 URL
     */
    fun getPicUrlBase(): String = baseUrl(picUrl)
}
