/*
 * Holds one chapter's content as parsed by Gson. This includes text paragraphs, image entries with
 * their count, read permission and price, and the ids of the previous and next chapters. Every
 * wire field is nullable and defaults to null, so callers must handle missing keys and absent
 * neighbours.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ChapterContentBean constructor(
    @SerializedName("chapterId")
    val chapterId: Long? = null,
    @SerializedName("chapterName")
    val chapterName: String? = null,
    @SerializedName("chapterNum")
    val chapterNum: Int? = null,
    @SerializedName("content")
    val content: List<String>? = null,
    @SerializedName("imgContent")
    val imgContent: List<ImgInfoVoBean>? = null,
    @SerializedName("imgTotal")
    val imgTotal: Int? = null,
    @SerializedName("isAllowRead")
    val isAllowRead: Boolean? = null,
    @SerializedName("isFirst")
    val isFirst: Boolean? = null,
    @SerializedName("isLast")
    val isLast: Boolean? = null,
    @SerializedName("nextChapterId")
    val nextChapterId: Long? = null,
    @SerializedName("permission")
    val permission: Int? = null,
    @SerializedName("prevChapterId")
    val prevChapterId: Long? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("wordCount")
    val wordCount: Long? = null,
    //字体大小
    @Transient
    private val fontSize: Float = 40f,
    //字体颜色
    @Transient
    private val fontColor: Int = 0,
    @Transient
    private val isLoads: Boolean = false
)
