/*
 * Each time the view model emits a non-empty chapter list, this scrolls to the selected chapter
 * 100 ms later, and only while the view exists.
 */
package com.fenlator.mvc.drama.detail.fragment

import kotlinx.coroutines.flow.collectLatest

private suspend fun DramaEpisodeListFragment.observeSelectedChapter() {
    detailViewModel.songList.collectLatest {
        if (it.isNotEmpty()) {
            view?.postDelayed({
                scrollToSelectedChapter()
            }, 100)
        }
    }
}
