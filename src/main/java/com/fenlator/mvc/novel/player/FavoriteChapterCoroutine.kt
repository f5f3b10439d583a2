/*
 * Toggles a chapter's favourite through the API and toasts the outcome; runCatching captures any
 * exception from the call instead of letting it propagate.
 */
package com.fenlator.mvc.novel.player

import com.fenlator.R
import com.fenlator.mvc.mine.subscribe.FavoriteChapterApi
import com.fenlator.mvc.mine.subscribe.FavoriteChapterSaveBody
import com.blankj.utilcode.util.ToastUtils

internal suspend fun FavoriteChapterCoroutine(chapterId: Long, fragment: NovelPlayerFragment) {
    val result = runCatching {
        FavoriteChapterApi.ServiceHolder.getService().saveOrCancel(FavoriteChapterSaveBody(chapterId))
    }
    // A favorited flag picks the saved or cancelled string; without one, the toast falls back to
    // d() of the response, then to the exception message, then to an empty string.
    result.getOrNull()?.takeIf { it.f() }?.c()?.favorited?.let {
        ToastUtils.showShort(fragment.getString(if (it) R.string.shoucangcgong else R.string.quxiaosc))
    } ?: ToastUtils.showShort(
        result.getOrNull()?.d() ?: result.exceptionOrNull()?.message ?: ""
    )
}
