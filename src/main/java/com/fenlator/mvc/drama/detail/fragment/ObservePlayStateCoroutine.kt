/*
 * Feeds each current-song value, via asFlow, to a PlayStateCollector; collectLatest abandons
 * unfinished handling of an older value.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DramaEpisodeListFragment.observePlayState() {
    val collector = PlayStateCollector(
        this
    )
    val currentSong = playerViewModel().currentSong()
    currentSong.asFlow().collectLatest(collector)
}
