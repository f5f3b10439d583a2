/*
 * Refreshes the play-all toolbar on every value the view model's detail flow emits.
 */
package com.fenlator.mvc.drama.detail.fragment

import kotlinx.coroutines.flow.collectLatest

internal class PlayAllToolbarCollector(
    private val fragment: DramaEpisodeListFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.detail.collectLatest { fragment.updatePlayAllToolbar() }
    }
}
