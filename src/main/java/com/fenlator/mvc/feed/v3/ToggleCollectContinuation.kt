package com.fenlator.mvc.feed.v3

import com.fenlator.mvc.R
import com.fenlator.mvc.quickenjoy.CancelFavoriteApiCall
import com.fenlator.mvc.quickenjoy.FavoriteApiCall
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ToastUtils

/**
 * targetCollected is the state after the toggle. False cancels the favorite, true adds it, and
 * both requests run on Dispatchers.IO.
 */
suspend fun ToggleCollectContinuation(targetCollected: Boolean,fragment: FeedV3Fragment,businessType: Int,businessId: Long,position: Int,optimistic: FeedV3ItemBean,item: FeedV3ItemBean) {
    val result = if (!targetCollected) {
        val repo = fragment.quickEnjoyViewModel
        withContext(Dispatchers.IO, CancelFavoriteApiCall(null, repo, businessType, businessId))
    } else {
        val repo = fragment.quickEnjoyViewModel
        withContext(Dispatchers.IO, FavoriteApiCall(null, repo, businessType, businessId))
    }
    // Success needs both the result flag and a true payload. Any other outcome restores the
    // original item.
    if (result.f() && result.c()) {
        fragment.updateItem(position, optimistic.copy(actionBusy = false))
        fragment.reportItemEvent(item, if (targetCollected) "favorite" else "cancel_favorite")
        ToastUtils.showShort(fragment.getString(if (targetCollected) R.string.favorite_success else R.string.cancel_favorite_success))
    } else {
        // Roll back to the item as it was before the optimistic update
        fragment.updateItem(position, item.copy())
        // Falls back to the built-in message when the server message is null or blank.
        ToastUtils.showShort(result.d().takeUnless { it.isNullOrBlank() } ?: "操作失败，请稍后再试")
    }
}
