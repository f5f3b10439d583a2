/*
 * Copies the current item's trial-listen length into the view model each time the playing song's
 * metadata changes.
 */
package com.fenlator.mvc.feed.v3

import media.Song

/**
 * 监听当前播放项 metadata（含试听状态）变化，将试听时长同步到 ViewModel。
 */
class PlaybackMetadataListener(private val fragment: FeedV3Fragment) : (Song?) -> Unit {
    override fun invoke(song: Song?) {
        // Returns without updating when there is no current id, song or metadata, or when the
        // metadata belongs to another item.
        val myId = fragment.currentMediaId ?: return
        if (song == null) return
        val meta = song.mediaMetadata ?: return
        if (com.fenlator.utils.getBusinessId(meta) != myId) return
        // A trial time is kept only when playback is not allowed and the trial status is set;
        // non-positive values become 0.
        val trySeconds = if (!com.fenlator.utils.isAllowPlay(meta) && com.fenlator.utils.isTrialStatus(meta)) {
            com.fenlator.utils.getTryTime(meta).takeIf { it > 0 } ?: 0L
        } else 0L
        fragment.viewModel.setTryTime(trySeconds)
    }
}
