/*
 * Resumes the last played chapter. It waits briefly for the detail screen's chapter list, finds
 * the saved chapter, and gives the player the whole list, starting at that chapter at a position
 * taken from the saved progress.
 */
package com.fenlator.mvc.drama.detail

import app.model4.LastPlayedChapter
import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.songToMediaItem
import kotlinx.coroutines.delay

internal suspend fun autoPlayLastChapter(
    fragment: DramaDetailFragment,
    lastChapter: LastPlayedChapter
) {
    val chapters = fragment.dramaViewModel.songList.value
    var waitCount = 0
    var chaptersSnapshot = chapters
    // Wait up to 10 x 100 ms for the chapter list to load
    while (chaptersSnapshot.isEmpty() && waitCount < 10) {
        checkTagDebug(fragment.logTag)
        delay(100)
        chaptersSnapshot = fragment.dramaViewModel.songList.value
        waitCount++
    }
    // If no chapters arrive after about one second, it returns without playing.
    if (chaptersSnapshot.isEmpty()) {
        checkTagDebug(fragment.logTag)
        return
    }
    val targetChapterId = lastChapter.lastPlayedChapterId
    // A null saved chapter id leaves playback untouched.
    if (targetChapterId != null) {
        val chapterIndex = chaptersSnapshot.indexOfFirst { chapter -> chapter.chapterId == targetChapterId }
        if (chapterIndex == -1) {
            checkTagDebug(fragment.logTag)
            return
        }
        val chapter = chaptersSnapshot[chapterIndex]
        // A chapter that is not allowed to be read is never auto-played.
        if (!chapter.isAllowRead) {
            checkTagDebug(fragment.logTag)
            return
        }
        // All chapters are queued, and the target item has the same index in both lists.
        val mediaItems = chaptersSnapshot.map { chapterItem -> chapterItem.songToMediaItem() }
        val targetMediaItem = mediaItems[chapterIndex]
        val duration = chapter.duration
        val startPositionMs = lastChapter.progress
        // Progress is treated as a percentage: a 200000 ms chapter at 30 starts at 60000 ms, while
        // 100 or more, or a duration of 0 or less, starts at 0.
        val actualStartPositionMs = if (startPositionMs >= 100 || duration <= 0) {
            0L
        } else {
            (duration * startPositionMs / 100).toLong()
        }
        checkTagDebug(fragment.logTag)
        fragment.playerController.replaceAll(mediaItems, targetMediaItem, actualStartPositionMs)
        return
    }
}
