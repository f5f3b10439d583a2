/*
 * Records the playing chapter's position as saved progress each time the player's position flow
 * emits. invoke collects positionFlow until the calling coroutine stops. Each emission is matched
 * to a track through the id parsed from the current media.
 */
package com.fenlator.mvc.drama.detail

import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.AppSettings

class PlayBarSongObserver2(private val fragment: DramaDetailFragment) {
    class PlayBarProgressReporter(
        private val fragment: DramaDetailFragment
    ) : FlowCollector<Long> {

        override suspend fun emit(progress: Long) {
            // Nothing is saved when nothing is playing, when no detail is loaded yet, or when the
            // playing id matches no track in the list.
            val song = fragment.playerController.playbackStateLiveData.value ?: return
            val media = fragment.dramaViewModel.detail.value ?: return
            val tracks = fragment.dramaViewModel.songList.value
            val songId = song.parseIdFromMediaId()
            val index = tracks.indexOfFirst { it.chapterId == songId }
            if (index == -1) return
            val duration = tracks[index].duration
            // A position of 30000 of 120000 ms gives 25.0. A duration of 0 gives 0.0, so such a
            // position is still saved whenever it is above 0.
            val percent = if (duration > 0L) (progress * 100.0 / duration) else 0.0
            // Positions at 0, or at 100% or beyond, are not written, so the last stored record is
            // kept.
            if (progress > 0L && percent < 100.0) {
                AppSettings.instance.saveChapterProgress(
                    dramaId = media.businessId,
                    chapterId = songId,
                    positionMs = progress,
                    percent = percent
                )
            }
        }
    }

    suspend fun invoke() {
        fragment.playerController.positionFlow.collect(
            PlayBarProgressReporter(fragment)
        )
    }
}
