/*
 * Loads a chosen chapter's pages and marks the chapter failed when loading does not complete, but
 * only if the player still shows the same comic.
 */
package com.fenlator.mvc.comic.player

import app.model4.DetailChapterItem

private class SelectChapterFallbackTask(private val chapterId: Long, private val snapshot: ComicPlayerState, private val viewModel: ComicPlayerViewModel, private val chapter: DetailChapterItem) {

    suspend fun run() {
        val offline = snapshot.chapterOfflineCache[chapterId]
        val complete = when {
            // Chapters with readable offline assets load straight away and skip the completeness
            // check.
            offline != null && offline.hasReadableAssets -> viewModel.loadChapterPages(chapterId, snapshot, displayName = null, keepProgress = false)
            // An incomplete chapter counts as not complete without any load attempt.
            !viewModel.checkChapterComplete(snapshot, chapterId) -> false
            else -> viewModel.loadChapterPages(chapterId, snapshot, displayName = null, keepProgress = false)
        }
        if (complete) {
            return
        } else if (viewModel.isSameComic(snapshot)) {
            viewModel.markChapterFailed(chapterId, chapter)
        }
    }
}
