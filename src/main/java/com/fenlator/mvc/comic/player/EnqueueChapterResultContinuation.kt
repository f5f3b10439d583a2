/*
 * Saves the downloaded images of a prepared chapter, then restarts background caching for the
 * snapshot's comic.
 */
package com.fenlator.mvc.comic.player

import com.fenlator.offline.OfflineDownloadResult

private suspend fun ComicPlayerViewModel.enqueueChapterResult(
    snapshot: ComicPlayerState,
    chapterId: Long,
    prepared: PreparedComicChapter,
    downloads: OfflineDownloadResult
) {
    saveChapterImages(snapshot, chapterId, prepared, downloads)
    startBackgroundCache(snapshot)
}
