/*
 * Looks up the song's chapter on the IO dispatcher, and any exception there leaves the chapter
 * null.
 */
package com.fenlator.main.playing

import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.getChapterNum
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.Song

internal suspend fun PlayingActivity.resolveTrialFullDurationIfNeeded(
    song: Song,
    chapterId: Long,
    businessId: Long,
    storedDuration: Long
) {
    val metadata = song.mediaMetadata
    val chapterNum = metadata.getChapterNum()
    val chapter = runCatching {
        withContext(Dispatchers.IO) {
            findChapter(metadata, chapterNum, businessId, chapterId)
        }
    }.getOrNull()
    val tryLen = chapter?.tryListenTime ?: 0L
    // A positive trial length replaces resumePositionMs when none is set or the trial ends sooner:
    // trial 30000 with resume 45000 gives 30000.
    if (tryLen > 0L && (resumePositionMs <= 0L || tryLen < resumePositionMs)) {
        resumePositionMs = tryLen
        playerService.setTrialEnd(tryLen)
    }
    if (chapter != null) {
        val fullDuration = chapter.duration
        val current1 = maxOf(resumePositionMs, storedDuration)
        if (fullDuration > current1) {
            // Applies only a duration longer than both resumePositionMs and storedDuration, and
            // only if the player still holds this mediaId.
            val latest = playerService.playbackStateLiveData.value as Song?
            if (latest != null && latest.mediaId == song.mediaId) {
                lastCheckMs = latest.parseIdFromMediaId()
                lastSyncMs = fullDuration
                updateSeekBar(fullDuration)
                latest.savePlaybackPosition(fullDuration)
                checkTagDebug(tag)
            }
        }
    }
}
