/*
 * Mirrors the current song in the episode list: a listed song's row is marked playing with a
 * paused flag, and no song clears that state.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.media3.common.MediaItem
import com.fenlator.ext.checkTagDebug
import com.fenlator.service.PlayerState
import com.fenlator.utils.parseIdFromMediaId

internal class PlayStateCollector(private val fragment: DramaEpisodeListFragment) :
    suspend (MediaItem?) -> Unit {
    override suspend fun invoke(song: MediaItem?) {
        val mediaItem = song
        val tag = this.fragment.logTag
        val title = mediaItem?.mediaMetadata?.title
        checkTagDebug(tag)
        if (mediaItem != null) {
            val parseIdFromMediaId = mediaItem.parseIdFromMediaId()
            // Songs missing from the list leave the rows untouched.
            val indexOfEpisode = this.fragment.indexOfEpisode(parseIdFromMediaId)
            val tag2 = this.fragment.logTag
            checkTagDebug(tag2)
            if (indexOfEpisode != -1) {
                // The cast throws if the state value is null or not a PlayerState; the paused flag
                // is true only for PlayerState.Paused.
                val value = this.fragment.playerViewModel().playerState()
                    .value as PlayerState
                this.fragment.updatePlayingState(
                    indexOfEpisode,
                    value is PlayerState.Paused
                )
            }
        } else {
            this.fragment.clearPlayingState()
        }
    }
}
