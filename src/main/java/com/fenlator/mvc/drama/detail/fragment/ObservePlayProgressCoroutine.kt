/*
 * Forwards each player progress value to a PlayProgressCollector; collectLatest cancels unfinished
 * handling when a newer value arrives.
 */
package com.fenlator.mvc.drama.detail.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DramaEpisodeListFragment.observePlayProgress() {
    val collector = PlayProgressCollector(
        this
    )
    val progressFlow = playerViewModel().progressFlow()
    progressFlow.collectLatest(collector)
}
