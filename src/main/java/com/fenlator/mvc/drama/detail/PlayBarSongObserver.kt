/*
 * Keeps the play bar in step with playback by matching each emitted media item to a loaded song by
 * chapter id. When a song matches, the bar shows the drama with that chapter and its progress
 * percentage. collectLatest abandons work for an older item when a newer one arrives. A null item,
 * missing detail or a chapter not in the list leaves the bar unchanged.
 */
package com.fenlator.mvc.drama.detail

import androidx.lifecycle.asFlow
import app.model4.LastPlayedChapter
import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DramaDetailFragment.observeCurrentSongForPlayBar() {
    playerController.playbackStateLiveData.asFlow().collectLatest { mediaItem ->
        if (mediaItem == null) return@collectLatest

        val detail = dramaViewModel.detail.value ?: return@collectLatest
        val songList = dramaViewModel.songList.value
        val chapterId = mediaItem.parseIdFromMediaId()
        
        val currentIndex = songList.indexOfFirst { it.chapterId == chapterId }
        if (currentIndex != -1) {
            val currentSong = songList[currentIndex]
            // Position is sampled from the flow's current value, not collected, so it is the
            // position at this emission.
            val currentPosition = playerController.positionFlow.value
            // Progress is a percentage, e.g. position 30000 with duration 120000 gives 25.0, so
            // both must use the same unit.
            val duration = currentSong.duration
            
            // 使用安全的进度计算，防止除零
            val chapterProgress = if (duration > 0) {
                (currentPosition * 100.0 / duration)
            } else {
                0.0
            }

            val lastPlayedChapter = LastPlayedChapter(
                duration,
                currentSong.chapterId,
                currentSong.chapterName,
                currentSong.chapterNum,
                null,
                true,
                chapterProgress
            )
            binding.playBar.showDrama(
                detail.businessId,
                detail.name ?: "",
                detail.getDisplayCoverUrl(),
                lastPlayedChapter
            )

            checkTagDebug(logTag)
        }
    }
}
