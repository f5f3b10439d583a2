/*
 * Asks the server to mark one media item as ignored. On success, it removes the item from the
 * feed, shifts the fragment's index bookkeeping to match and re-selects an item. The player stops
 * when the removed item is playing or was the last media played. A position outside the list
 * reloads the whole feed instead, and a toast reports the outcome.
 */
package com.fenlator.mvc.feed.home.fragment

import api.ApiService
import app.model2.MediaBean
import com.fenlator.R
import com.fenlator.ext.showToast
import com.fenlator.mvc.quickenjoy.MediaIgnoreActionBody
import top.wangchenyan.common.net.apiCall
import kotlinx.coroutines.CoroutineScope

class MarkIgnoreJob(
    private val fragment: FeedChildFragment,
    private val position: Int,
    private val item: MediaBean
) : suspend CoroutineScope.() -> Unit {
    /** Run as a coroutine block (launched by the comments/ignore tap). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val res = apiCall {
            ApiService.service.markIgnored(
                MediaIgnoreActionBody(item.businessType ?: 1, item.businessId)
            )
        }
        // Success needs both a successful call and a true payload.
        if (res.isSuccess && res.data!!) {
            val p = position
            if (p >= 0) {
                val list = fragment.adapter.items
                if (p < list.size) {
                    val target = list[p]
                    if (!target.isPlaying) {
                        val lastMediaId = fragment.lastMediaId
                        if (lastMediaId != null && lastMediaId == target.businessId) {
                            fragment.playerController.stop()
                        }
                    } else {
                        fragment.playerController.stop()
                    }
                    fragment.adapter.removeAt(p)
                    // Rebinds every row from p to the end so that each one's position reflects the
                    // removal.
                    fragment.adapter.notifyItemRangeChanged(p, fragment.adapter.items.size - p)
                    // Indexes after p shift down by one, so playingIndex 5 with p 2 becomes 4. An
                    // index equal to p points at the removed row and becomes -1.
                    if (fragment.playingIndex == p) {
                        fragment.playingIndex = -1
                    } else if (fragment.playingIndex > p) {
                        fragment.playingIndex -= 1
                    }
                    if (fragment.lastSelectedIndex == p) {
                        fragment.lastSelectedIndex = -1
                    } else if (fragment.lastSelectedIndex > p) {
                        fragment.lastSelectedIndex -= 1
                    }
                    val maxIndex = fragment.adapter.items.size - 1
                    // The selection is clamped to the new last index, so removing item 4 of 5
                    // selects 3, and an emptied list gives -1.
                    fragment.selectedIndex = if (p > maxIndex) maxIndex else p
                    fragment.mainHandler().post { fragment.replaySelected() }
                } else {
                    fragment.reloadData(true)
                }
            } else {
                fragment.reloadData(true)
            }
            fragment.getString(R.string.feed_msg_ignore_success).let { showToast(it) }
        } else {
            showToast(if (res.msg.isNullOrBlank()) "操作失败，请稍后再试" else res.msg!!)
        }
    }
}
