package com.fenlator.main.playing

import com.fenlator.common.share.SharePosterHelper
import media.Song

/**
 * Runs the share-poster step for one song and then undoes the busy state set by
 * ShareEpisodeClickAction.
 */
class ShareEpisodeCoroutine(
    private val activity: PlayingActivity,
    private val businessType: Int,
    private val businessId: Long,
    private val song: Song
) {
    suspend operator fun invoke() {
        val traceContent = song.mediaMetadata.title?.toString().orEmpty()
        try {
            SharePosterHelper.checkAndShowPoster(activity, businessType, businessId, traceContent)
        } finally {
            // Runs however the poster call ends, which clears the share flag and re-enables the
            // share button.
            activity.isPendingAutoPlay = false
            activity.binding.controlBar.shareButton.isEnabled = true
        }
    }
}
