package com.fenlator.main.playlist

import androidx.lifecycle.lifecycleScope
import com.fenlator.offline.DramaCacher
import com.fenlator.utils.toSongInfo
import androidx.media3.common.MediaItem as r_2

/** 播放列表条目的离线下载 */
class OfflineDownloadAction(private val fragment: CurrentPlaylistFragment) : (r_2, Int) -> Unit {
    override fun invoke(item: r_2, position: Int) {
        // requireContext throws if the fragment is detached. The caching is given the fragment's
        // lifecycleScope.
        val context = fragment.requireContext()
        DramaCacher.launchDramaCache(context, fragment.lifecycleScope, item.toSongInfo())
    }
}
