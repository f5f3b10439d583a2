/*
 * Keeps the chapter list in step with the player. On each new player state it finds the chapter
 * for the current playback item and marks that row as playing or paused. Any other state, or no
 * current item, hides the now-playing indicator.
 */
package com.fenlator.mvc.drama.detail.fragment

import com.fenlator.ext.checkTagDebug
import com.fenlator.service.PlayerState
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.flow.collectLatest

private suspend fun DramaEpisodeListFragment.observePlayerState() {
    playerController.stateFlow.collectLatest { state ->
        checkTagDebug(logTag)
        val song = playerController.playbackStateLiveData.value
        if (song == null) {
            hideNowPlaying()
            return@collectLatest
        }
        val chapterId = song.parseIdFromMediaId()
        val index = findChapterIndex(chapterId)
        // A chapter missing from this list returns -1. The rows are then left unchanged, so the
        // indicator is not hidden.
        if (index == -1) {
            return@collectLatest
        }
        when (state) {
            is PlayerState.Playing -> updateChapterState(index, true)
            is PlayerState.Paused -> updateChapterState(index, false)
            else -> hideNowPlaying()
        }
    }
}
