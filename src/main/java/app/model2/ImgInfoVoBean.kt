package app.model2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so width, height, size and url may each be absent.
 */
data class ImgInfoVoBean constructor(
    @b_2("colorModel")
    val colorModel: String? = null,
    @b_2("format")
    val format: String? = null,
    @b_2("height")
    val height: Int? = null,
    @b_2("size")
    val size: Int? = null,
    @b_2("url")
    val url: String? = null,
    @b_2("width")
    val width: Int? = null
)
