/*
 * Reloads the shown episodes after an unlock. The source is the adapter's rows, or the view
 * model's list when the adapter is empty. The reload covers the range of its positive chapter
 * numbers, or, failing that, one page from page 1. Stored progress is then attached, the selection
 * is updated and the adapter is refilled.
 */
package com.fenlator.mvc.drama.detail.fragment

import app.prefs.AppSettings

private suspend fun DramaEpisodeListFragment.refreshDisplayedEpisodesAfterUnlock() {
    val displayed = adapter.items
    val source = if (displayed.isNotEmpty()) {
        displayed
    } else {
        detailViewModel.songList.value
    }
    // The range runs from the first to the last positive chapter number in list order. For
    // example, chapters 5 through 12 reload pages 5..12.
    val chapterNumbers = source.mapNotNull { it.chapterNum }.filter { it > 0 }
    val refreshedMedia = if (chapterNumbers.isNotEmpty()) {
        loadPageRange(
            DramaEpisodeListFragment.PageRange(
                chapterNumbers.firstOrNull() ?: 1,
                chapterNumbers.lastOrNull() ?: 1
            )
        )
    } else {
        val fetched = detailViewModel.fetchSongPage(
            1,
            1,
            maxOf(source.size, 20),
            null,
            null,
            false
        )
        if (fetched.isSuccess()) {
            filterEpisodes(fetched.data.orEmpty())
        } else {
            emptyList()
        }
    }
    // If the reload yields nothing, the current rows stay as they are.
    if (refreshedMedia.isEmpty()) {
        return
    }
    val dramaId = detailViewModel.detail.value?.businessId
    // Progress from AppSettings, with 0.0 when none is stored, is applied only for a positive
    // drama id.
    if (dramaId != null && dramaId > 0) {
        refreshedMedia.forEach { item ->
            item.progressPercent =
                AppSettings.instance.getChapterProgress(dramaId, item.chapterId)?.progressPercent ?: 0.0
        }
        applyProgress(dramaId, refreshedMedia)
    }
    val refreshedSongs = refreshedMedia.toChapterBeans()
    updateSelection(refreshedSongs)
    adapter.replaceAll(refreshedSongs)
}

/** The refresh of the shown episodes after an unlock (their lock marks and progress), run as one call. */
internal class RefreshUnlockedEpisodesContinuation(private val fragment: DramaEpisodeListFragment) {
    suspend operator fun invoke() = fragment.refreshDisplayedEpisodesAfterUnlock()
}
