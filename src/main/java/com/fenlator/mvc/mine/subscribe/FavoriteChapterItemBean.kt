/*
 * Nullable holder for one favorited chapter record. All sixteen fields default to null, so it
 * builds from partial data, and data-class equality compares every field.
 */
package com.fenlator.mvc.mine.subscribe

import androidx.annotation.Keep

@Keep
data class FavoriteChapterItemBean(
    val favoriteId: Long? = null,
    val folderId: Long? = null,
    val businessType: Int? = null,
    val businessId: Long? = null,
    val title: String? = null,
    val coverImgUrl: String? = null,
    val chapterId: Long? = null,
    val chapterNum: Int? = null,
    val chapterTitle: String? = null,
    val permission: Int? = null,
    val duration: Long? = null,
    val latestChapterId: Long? = null,
    val latestChapterTitle: String? = null,
    val latestChapterUpdateTime: String? = null,
    val createTime: String? = null,
    val chapterText: String? = null
)
