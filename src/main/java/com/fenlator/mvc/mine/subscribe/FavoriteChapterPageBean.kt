/*
 * One page of favorite chapter rows; only total has a non-null default.
 */
package com.fenlator.mvc.mine.subscribe

import androidx.annotation.Keep

@Keep
data class FavoriteChapterPageBean(
    val total: Long = 0,
    val rows: List<FavoriteChapterItemBean>? = null,
    val over: Boolean? = null,
    val curPage: Int? = null,
)
