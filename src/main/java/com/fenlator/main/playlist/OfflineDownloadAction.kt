/*
 * Starts offline caching of a queue item by converting it to song info and passing it to
 * DramaCacher with the fragment's context and lifecycleScope.
 */
package com.fenlator.main.playlist

import androidx.lifecycle.lifecycleScope
import com.fenlator.offline.DramaCacher
import com.fenlator.utils.toSongInfo
import androidx.media3.common.MediaItem

/** 播放列表条目的离线下载 */
class OfflineDownloadAction(private val fragment: CurrentPlaylistFragment) : (MediaItem, Int) -> Unit {
    override fun invoke(item: MediaItem, position: Int) {
        val context = fragment.requireContext()
        DramaCacher.launchDramaCache(context, fragment.lifecycleScope, item.toSongInfo())
    }
}
