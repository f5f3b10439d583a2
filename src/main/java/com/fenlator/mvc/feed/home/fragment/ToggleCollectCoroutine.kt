/*
 * Sends the favorite request for one feed item after the caller has already shown an optimistic
 * copy, then writes the final entry back at the same position with isActionBusy cleared. Success
 * keeps the optimistic copy and shows a confirmation toast. Failure restores the original item.
 */
package com.fenlator.mvc.feed.home.fragment

import com.fenlator.R
import app.model2.MediaBean
import com.fenlator.mvc.quickenjoy.cancelFavorite
import com.fenlator.mvc.quickenjoy.favorite
import com.blankj.utilcode.util.ToastUtils

suspend fun FeedChildFragment.toggleCollectCoroutine(
    targetCollected: Boolean,
    businessType: Int,
    item: MediaBean,
    position: Int,
    optimisticItem: MediaBean
) {
    // A true targetCollected calls cancelFavorite, and false calls favorite.
    val result = if (targetCollected) {
        quickEnjoyService.cancelFavorite(
            businessType = businessType,
            businessId = item.businessId
        )
    } else {
        quickEnjoyService.favorite(
            businessType = businessType,
            businessId = item.businessId
        )
    }
    if (result.f() && result.c()) {
        insertItem(
            position,
            optimisticItem.copy(
                isActionBusy = false
            )
        )
        ToastUtils.showShort(
            getString(if (targetCollected) R.string.main_toast_collect_cancel else R.string.main_toast_collect)
        )
    } else {
        insertItem(
            position,
            item.copy(
                isActionBusy = false
            )
        )
        // A null or blank message from result.d() falls back to the fixed failure text.
        ToastUtils.showShort(result.d()?.ifBlank { "操作失败，请稍后再试" } ?: "操作失败，请稍后再试")
    }
}
