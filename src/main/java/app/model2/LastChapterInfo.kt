package app.model2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and has a default, but only the chapter number is readable outside.
 */
data class LastChapterInfo(
    @b_2("lastChapterId") private val lastChapterId: String? = "",
    @b_2("lastChapterName") private val lastChapterName: String? = "",
    @b_2("lastChapterNum") @get:JvmName("lastChapterNum") val lastChapterNum: Int? = 0,
    @b_2("lastChapterUpdateTime") private val lastChapterUpdateTime: String? = "",
    @b_2("updateTag") private val updateTag: Boolean? = false
) {
    /**
     * May still be null, so callers must handle a missing count.
     */
    fun getLastChapterNum(): Int? = lastChapterNum
}
