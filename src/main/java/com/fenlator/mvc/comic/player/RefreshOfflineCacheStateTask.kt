/*
 * Reloads per-chapter download states for a state snapshot and writes them into the view model's
 * state as the offline cache.
 */
package com.fenlator.mvc.comic.player

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

private class RefreshOfflineCacheStateTask(private val snapshot: ComicPlayerState, private val viewModel: ComicPlayerViewModel) {

    suspend fun run() {
        // A failed load keeps the existing cache; cancellation is rethrown.
        val cache = runCatching { viewModel.loadChapterDownloadStates(snapshot) }.getOrElse {
            if (it is CancellationException) throw it
            return
        }
        // Drop the result if the player moved to another comic while loading, so a cache built for
        // the old comic is not written.
        if (!viewModel.isSameComic(snapshot)) return
        // update applies the copy atomically to the latest state, so only the cache field changes.
        viewModel._state.update { current -> current.copy(chapterOfflineCache = cache) }
    }
}
