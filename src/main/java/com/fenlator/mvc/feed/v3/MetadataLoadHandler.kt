/*
 * Starts one subtitle load per new positive id taken from the playing song, then always refreshes
 * the progress cache.
 */
package com.fenlator.mvc.feed.v3

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import media.Song

/**
 * 当前播放 metadata 变化时，从 mediaId 解析 bid：
 * - 若 [FeedV3Fragment.loadedChapters] 中没有该 bid 且未在加载中，则启动协程加载；
 * - 最后以 null 调用 [FeedV3Fragment.updateProgressCache]。
 */
class MetadataLoadHandler(private val fragment: FeedV3Fragment) : (Song?) -> Unit {
    override fun invoke(song: Song?) {
        if (song != null) {
            val bid = com.fenlator.utils.parseIdFromMediaId(song)
            // Because add returns false for an id already pending, the same id cannot start a
            // second load while the first is still queued.
            if (bid > 0 && !fragment.loadedChapters.containsKey(bid) && fragment.pendingChapterIds.add(bid)) {
                // Runs in the view lifecycle scope, so the load is cancelled when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    loadSubtitleIfNeeded(fragment, bid, song)
                }
            }
        }
        fragment.updateProgressCache(null)
    }
}
