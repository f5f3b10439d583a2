/*
 * Sends the like or cancel-like request, then puts the optimistic copy at position on success, or
 * the original item on failure, clearing isActionBusy either way. Unlike the collect version, only
 * failure shows a toast.
 */
package com.fenlator.mvc.feed.home.fragment

import app.model2.MediaBean
import com.fenlator.mvc.quickenjoy.cancelLike
import com.fenlator.mvc.quickenjoy.like
import com.blankj.utilcode.util.ToastUtils

suspend fun FeedChildFragment.toggleLikeCoroutine(
    targetLiked: Boolean,
    businessType: Int,
    item: MediaBean,
    position: Int,
    optimisticItem: MediaBean
) {
    val result = if (targetLiked) {
        quickEnjoyService.cancelLike(
            businessType = businessType,
            businessId = item.businessId
        )
    } else {
        quickEnjoyService.like(
            businessType = businessType,
            businessId = item.businessId
        )
    }
    // Both f() and c() must hold to keep the optimistic state; any other result rolls back.
    if (result.f() && result.c()) {
        insertItem(
            position,
            optimisticItem.copy(
                isActionBusy = false
            )
        )
    } else {
        insertItem(
            position,
            item.copy(
                isActionBusy = false
            )
        )
        ToastUtils.showShort(result.d()?.ifBlank { "操作失败，请稍后再试" } ?: "操作失败，请稍后再试")
    }
}
