package com.fenlator.mvc.feed.v3

/**
 * On every player-state emission, refreshes the progress cache with null.
 */
suspend fun FeedV3Fragment.setupPlaybackUiSync() {
    viewModel.playerState().collect {
        updateProgressCache(null)
    }
}
