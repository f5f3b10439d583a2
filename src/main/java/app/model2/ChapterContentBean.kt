package app.model2

import com.google.gson.annotations.SerializedName as b_2

data class ChapterContentBean constructor(
    @b_2("chapterId")
    val chapterId: Long? = null,
    @b_2("chapterName")
    val chapterName: String? = null,
    @b_2("chapterNum")
    val chapterNum: Int? = null,
    @b_2("content")
    val content: List<String>? = null,
    @b_2("imgContent")
    val imgContent: List<ImgInfoVoBean>? = null,
    @b_2("imgTotal")
    val imgTotal: Int? = null,
    @b_2("isAllowRead")
    val isAllowRead: Boolean? = null,
    @b_2("isFirst")
    val isFirst: Boolean? = null,
    @b_2("isLast")
    val isLast: Boolean? = null,
    @b_2("nextChapterId")
    val nextChapterId: Long? = null,
    @b_2("permission")
    val permission: Int? = null,
    @b_2("prevChapterId")
    val prevChapterId: Long? = null,
    @b_2("price")
    val price: Double? = null,
    @b_2("wordCount")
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
