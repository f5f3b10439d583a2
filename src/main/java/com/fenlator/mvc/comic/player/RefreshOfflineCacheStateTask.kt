package com.fenlator.mvc.comic.player

import kotlinx.coroutines.flow.update

private class RefreshOfflineCacheStateTask(private val snapshot: ComicPlayerState, private val viewModel: ComicPlayerViewModel) {

    suspend fun run() {
        // A failed load yields an empty cache instead of throwing.
        val cache = runCatching { viewModel.loadChapterDownloadStates(snapshot) }.getOrDefault(emptyMap())
        // Discard the result if another comic was opened while loading.
        if (!viewModel.isSameComic(snapshot)) return
        viewModel._state.update { current -> current.copy(chapterOfflineCache = cache) }
    }
}
