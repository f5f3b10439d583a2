/*
 * Describes an item's latest chapter; every field is nullable and defaults to null, so any subset
 * can be built.
 */
package order.bean

data class LastChapterBean(
    val lastChapterId: Long? = null,
    val lastChapterName: String? = null,
    val lastChapterNum: Int? = null,
    val lastChapterUpdateTime: String? = null,
    val updateTag: Boolean? = null
)
