/*
 * Describes one chapter image as listed in ChapterContentBean.imgContent: URL, width, height,
 * format, colour model and size, each null when the JSON omits it.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ImgInfoVoBean constructor(
    @SerializedName("colorModel")
    val colorModel: String? = null,
    @SerializedName("format")
    val format: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("width")
    val width: Int? = null
)
