/*
 * Starts playback of a chapter without opening the player screen. If that chapter is already the
 * current item, it resumes and rewinds to 0 first when at 99% or more. Otherwise it replaces the
 * player queue with every track, starting at the chapter and at a chosen position. An empty song
 * list triggers loading instead, and an unknown chapter does nothing.
 */
package com.fenlator.mvc.drama.detail

import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.songToMediaItem
import com.fenlator.utils.parseIdFromMediaId
import app.prefs.AppSettings

class PlayChapterCoroutine(
    private val fragment: DramaDetailFragment,
    private val chapterId: Long,
    private val dramaId: Long,
    private val progress: Double)
{
    suspend fun invoke() {
        val tracks = fragment.dramaViewModel.songList.value
        if (tracks.isNotEmpty()) {
            val index = tracks.indexOfFirst { it.chapterId == chapterId }
            if (index == -1) {
                checkTagDebug(fragment.logTag)
                return
            }
            val music = tracks[index]
            val mediaList = tracks.map { it.songToMediaItem() }
            val current = mediaList[index]
            val songId = fragment.playerController.playbackStateLiveData.value
                ?.parseIdFromMediaId()
            if (songId != null && songId == chapterId) {
                val currentPosition = fragment.playerController.positionFlow.value
                val duration = music.duration
                val percent = if (duration > 0L) (currentPosition * 100.0 / duration) else 0.0
                // A position of 118800 of 120000 ms is 99.0%, so playback restarts from 0. A
                // duration of 0 gives 0.0 and simply resumes.
                if (percent >= 99.0) {
                    fragment.playerController.seekTo(0)
                }
                fragment.playerController.play()
            } else {
                val savedProgress = AppSettings.instance
                    .getChapterProgress(dramaId, chapterId)
                    ?.progressMs
                    ?.takeIf { it > 0L }
                // A stored position wins over the progress argument. Saved 60000 of 120000 ms
                // starts at 60000, while 119000 (about 99.2%) starts at 0. With nothing saved,
                // progress 25.0 starts at 30000, and 100 or more starts at 0.
                val targetProgress = when {
                    savedProgress != null && savedProgress > 0L -> {
                        val duration = music.duration
                        val percent = if (duration > 0L) savedProgress * 100.0 / duration else 0.0
                        if (percent >= 99.0) 0L else savedProgress
                    }
                    progress >= 100.0 -> 0L
                    else -> (music.duration * progress / 100.0).toLong()
                }
                checkTagDebug(fragment.logTag)
                fragment.playerController.replaceAll(mediaList, current, targetProgress)
            }
        } else {
            checkTagDebug(fragment.logTag)
            // When the list is empty, nothing is played in this call; the list is requested
            // instead.
            fragment.dramaViewModel.loadSongsAndTags(1, 1)
        }
    }
}
