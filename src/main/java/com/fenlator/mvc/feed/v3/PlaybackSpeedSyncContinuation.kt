package com.fenlator.mvc.feed.v3

/**
 * On every playback-speed emission, refreshes the progress cache with null.
 */
suspend fun FeedV3Fragment.setupPlaybackSpeedSync() {
    viewModel.playbackSpeed().collect {
        updateProgressCache(null)
    }
}
