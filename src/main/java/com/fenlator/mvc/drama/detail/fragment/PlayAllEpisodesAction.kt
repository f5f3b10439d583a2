package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun DramaEpisodeListFragment.playAllEpisodes() {
    // Runs in the fragment's lifecycleScope, so fetching stops when that lifecycle is destroyed.
    lifecycleScope.launch {
        playFetchedEpisodes()
    }
}
