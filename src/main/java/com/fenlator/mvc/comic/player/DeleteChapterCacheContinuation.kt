/*
 * Deletes one chapter's offline data by cancelling its queued download task and deleting the
 * stored task. If the delete succeeds and the player still shows the same comic, it also updates
 * the live state. Any thrown exception becomes a failed result carrying its message, and onResult
 * is called exactly once.
 */
package com.fenlator.mvc.comic.player

import com.fenlator.offline.OfflineDownloadQueue
import kotlinx.coroutines.flow.update

internal suspend fun ComicPlayerViewModel.deleteChapterCache(
    snapshot: ComicPlayerState,
    chapterId: Long,
    onResult: (ComicOfflineDeleteResult) -> Unit
) {
    val result = runCatching {
        val taskKey = buildChapterTask(snapshot.businessType, snapshot.businessId, chapterId)
        OfflineDownloadQueue.cancelTask(taskKey)
        val deleted = offlineStore.deleteTask(taskKey)
        // Without the isSameComic check, removing this id could hit the caches of a different
        // comic now on screen.
        if (deleted.success && isSameComic(snapshot)) {
            mutableState.update {
                it.copy(
                    contentCache = it.contentCache - chapterId,
                    chapterOfflineCache = it.chapterOfflineCache - chapterId
                )
            }
            // Compares against the live current chapter, not the snapshot, so a chapter the reader
            // is on now gets reloaded after its cache is dropped.
            if (chapterId == state.value.currentChapterId) ensureChapterLoaded(chapterId)
            startBackgroundCache(snapshot)
        }
        ComicOfflineDeleteResult(
            success = deleted.success,
            deletedFiles = deleted.deletedFiles,
            deletedBytes = deleted.deletedBytes,
            errorMessage = deleted.errorMessage
        )
    }.getOrElse { ComicOfflineDeleteResult(errorMessage = it.message) }
    onResult(result)
}
