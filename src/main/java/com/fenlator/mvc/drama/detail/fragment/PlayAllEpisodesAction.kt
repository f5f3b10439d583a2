package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun DramaEpisodeListFragment.playAllEpisodes() {
    // Runs in the fragment's lifecycleScope, so fetching stops when that lifecycle is destroyed.
    lifecycleScope.launch {
        playFetchedEpisodes()
    }
}

/** The play-all bar's action once the member is signed in: plays every chapter of the drama. */
class PlayAllEpisodesAction(private val fragment: DramaEpisodeListFragment) : () -> Unit {
    override fun invoke() = fragment.playAllEpisodes()
}
