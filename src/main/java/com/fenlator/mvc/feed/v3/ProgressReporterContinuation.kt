package com.fenlator.mvc.feed.v3

/**
 * Feeds every playback position into the progress cache, and turns long plays into a single
 * progress report.
 */
suspend fun FeedV3Fragment.setupPlaybackProgressReporter() {
    viewModel.playbackProgress().collect { posMs ->
        val ms = posMs.toLong()
        updateProgressCache(ms)

        // 当前条目播放满 30 秒后，每个条目只上报一次进度
        val curId = currentMediaId ?: return@collect
        if (ms < 30_000L) return@collect

        // Rechecks the playing song against the current id so that a position belonging to another
        // track is not reported.
        val song = viewModel.playingSong().value ?: return@collect
        val m = song.mediaMetadata
        if (com.fenlator.utils.getBusinessId(m) != curId) return@collect

        val item = adapter?.items?.firstOrNull { it.businessId == curId } ?: return@collect
        val key = mediaKey(item) ?: return@collect
        // add fails for a key that is already present, so each media key produces one report at
        // most.
        if (!reportedKeys.add(key)) return@collect

        val total = com.fenlator.utils.getDuration(m)
        // Progress is a percentage: 45,000 ms of 180,000 ms gives 25.0. A zero or unknown duration
        // sends null.
        val progress = if (total > 0) ms * 100.0 / total else null
        reportAction(item = item, action = "progress", durationMs = ms, progress = progress)
    }
}
