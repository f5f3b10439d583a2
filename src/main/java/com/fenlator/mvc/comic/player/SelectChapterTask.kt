/*
 * Loads a chosen chapter's pages; when that does not complete and the comic is unchanged, chapters
 * not allowed to be read are marked failed and the rest are retried through ensureChapterLoaded.
 */
package com.fenlator.mvc.comic.player

import app.model4.DetailChapterItem

private class SelectChapterTask(private val chapterId: Long, private val snapshot: ComicPlayerState, private val viewModel: ComicPlayerViewModel, private val chapter: DetailChapterItem) {

    suspend fun run() {
        val offline = snapshot.chapterOfflineCache[chapterId]
        val complete = when {
            // Readable offline assets skip the completeness check.
            offline != null && offline.hasReadableAssets -> viewModel.loadChapterPages(chapterId, snapshot, displayName = null, keepProgress = false)
            !viewModel.checkChapterComplete(snapshot, chapterId) -> false
            else -> viewModel.loadChapterPages(chapterId, snapshot, displayName = null, keepProgress = false)
        }
        if (complete) {
            return
        } else if (viewModel.isSameComic(snapshot)) {
            // The comparison is strict, so a null isAllowRead takes the retry path just like true.
            if (chapter.isAllowRead == false) {
                viewModel.markChapterFailed(chapterId, chapter)
            } else {
                viewModel.ensureChapterLoaded(chapterId)
            }
        }
    }
}
