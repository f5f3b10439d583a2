/*
 * Refreshes the play-all toolbar on every value the view model's songList flow emits.
 */
package com.fenlator.mvc.drama.detail.fragment

import kotlinx.coroutines.flow.collectLatest

internal class PlayAllSelectionCollector(
    private val fragment: DramaEpisodeListFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.songList.collectLatest { fragment.updatePlayAllToolbar() }
    }
}
