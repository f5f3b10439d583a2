package app.model4

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a null updateTag is distinct from false.
 */
data class LastChapterBean(
    @b_2("lastChapterId") private val lastChapterId: Long? = null,
    @b_2("lastChapterName") val lastChapterName: String? = null,
    @b_2("lastChapterNum") val lastChapterNum: Int? = null,
    @b_2("lastChapterUpdateTime") private val lastChapterUpdateTime: String? = null,
    @b_2("updateTag") val updateTag: Boolean? = null
)
