package com.fenlator.mvc.comic.player

import com.fenlator.mvc.mine.subscribe.FavoriteChapterApi
import com.fenlator.mvc.mine.subscribe.FavoriteChapterSaveBody
import com.blankj.utilcode.util.ToastUtils

/**
 * Toggles the chapter's favorite state through the API and shows a toast with the result.
 */
internal suspend fun ComicPlayerFragment.favoriteCurrentChapter(chapterId: Long) {
    val result = runCatching {
        FavoriteChapterApi.ServiceHolder.getService().saveOrCancel(FavoriteChapterSaveBody(chapterId))
    }
    val response = result.getOrNull()
    // favorited is read only when f() returns true. Otherwise it stays null, even if the call
    // itself succeeded.
    val favorited = if (response?.f() == true) response.c()?.favorited else null
    val message = when (favorited) {
        true -> getString(com.fenlator.mvc.R.string.novel_favorite_toast_added)
        false -> getString(com.fenlator.mvc.R.string.novel_favorite_toast_removed)
        // Falls back to the response's d(), then the exception message, then an empty string.
        null -> response?.d() ?: result.exceptionOrNull()?.message ?: ""
    }
    ToastUtils.showShort(message)
}
