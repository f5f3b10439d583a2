/*
 * Reply to saveOrCancel; a field that is absent stays null.
 */
package com.fenlator.mvc.mine.subscribe

import androidx.annotation.Keep

@Keep
data class FavoriteChapterStatusBean(
    val favorited: Boolean? = null,
    val favoriteId: Long? = null,
)
