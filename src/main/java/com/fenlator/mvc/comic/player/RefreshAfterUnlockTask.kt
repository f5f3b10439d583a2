/*
 * Re-syncs chapter pages after an unlock without forcing a download, keeping the snapshot's
 * current index.
 */
package com.fenlator.mvc.comic.player

private class RefreshAfterUnlockTask(private val viewModel: ComicPlayerViewModel, private val chapterId: Long?, private val snapshot: ComicPlayerState) {

    suspend fun run() {
        // A null chapterId falls back to the snapshot's current chapter, while the dialog argument
        // below still gets the raw, possibly null, id.
        val targetId = chapterId ?: snapshot.currentChapterId
        val current = snapshot.currentChapterIndex
        viewModel.syncChapterPages(targetId, current, forceDownload = false, unlockChapterIdForDialog = chapterId)
    }
}
