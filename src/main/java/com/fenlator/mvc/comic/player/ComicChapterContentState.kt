/*
 * Holds one chapter's loaded content: its page images, paging counts, read permission, loading and
 * completion flags, and an optional error as a string resource id or text.
 */
package com.fenlator.mvc.comic.player

import androidx.annotation.StringRes
import app.model2.ImgInfoVoBean

data class ComicChapterContentState(
    val chapterId: Long,
    val businessId: Long? = null,
    val chapterName: String? = null,
    val images: List<ImgInfoVoBean> = emptyList(),
    val pageNum: Int = 0,
    val imgTotal: Int? = null,
    val isAllowRead: Boolean = true,
    val isLoading: Boolean = false,
    val isCompleted: Boolean = false,
    val fromOfflineCache: Boolean = false,
    @StringRes val errorResId: Int? = null,
    val error: String? = null,
)
