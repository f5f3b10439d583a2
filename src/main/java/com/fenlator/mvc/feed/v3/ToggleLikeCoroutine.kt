/*
 * Sends a like or unlike request for one feed card and settles the card's shown state from the
 * result. The extension calls CancelLikeApiCall or LikeApiCall on the IO dispatcher, depending on
 * targetLiked. On success it writes the optimistic copy with actionBusy cleared at the card's
 * position and reports the action. Otherwise it restores a copy of the original item and shows a
 * toast. ToggleLikeCoroutine holds these arguments so the toggle can be passed as a suspend
 * (CoroutineScope) -> Unit block.
 */
package com.fenlator.mvc.feed.v3

import com.fenlator.mvc.quickenjoy.CancelLikeApiCall
import com.fenlator.mvc.quickenjoy.LikeApiCall
import com.fenlator.mvc.quickenjoy.QuickEnjoyActionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ToastUtils

private suspend fun FeedV3Fragment.toggleLike(
    targetLiked: Boolean,
    fragment: FeedV3Fragment,
    businessType: Int,
    businessId: Long,
    position: Int,
    optimistic: FeedV3ItemBean,
    item: FeedV3ItemBean
) {
    val actionRepository: QuickEnjoyActionRepository = fragment.quickEnjoyRepository
    val apiResult = if (!targetLiked) {
        withContext(Dispatchers.IO) {
            CancelLikeApiCall(actionRepository, businessType, businessId)
        }
    } else {
        withContext(Dispatchers.IO) {
            LikeApiCall(actionRepository, businessType, businessId)
        }
    }
    // The optimistic state is kept only when f() and c() on the result are both true; any other
    // case rolls the card back.
    if (apiResult.f() && apiResult.c()) {
        fragment.updateItem(position, optimistic.copy(actionBusy = false))
        // The reported action name follows targetLiked: true gives "like", false gives
        // "cancel_like".
        fragment.reportAction(item, if (targetLiked) "like" else "cancel_like")
    } else {
        // 回退
        fragment.updateItem(position, item.copy())
        // A null or blank d() falls back to the fixed "操作失败，请稍后再试" (operation failed, please try
        // again later) text.
        ToastUtils.showShort(apiResult.d()?.takeIf { it.isNotBlank() } ?: "操作失败，请稍后再试")
    }
}

/**
 * The like toggle that a feed card's like button launches in the page's view scope: the request for
 * [targetLiked], then the card stays [optimistic] or goes back to [item].
 */
class ToggleLikeCoroutine(
    private val targetLiked: Boolean,
    private val fragment: FeedV3Fragment,
    private val businessType: Int,
    private val businessId: Long,
    private val position: Int,
    private val optimistic: FeedV3ItemBean,
    private val item: FeedV3ItemBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.toggleLike(targetLiked, fragment, businessType, businessId, position, optimistic, item)
}
