/*
 * Fetches an episode range under a loading indicator, merges stored playback progress, and pushes
 * the result to the adapter and header.
 */
package com.fenlator.mvc.drama.detail.fragment

import app.dispatch2.IndexedRunnable
import app.prefs.AppSettings
import kotlin.coroutines.cancellation.CancellationException
import com.fenlator.ext.showToast

internal suspend fun DramaEpisodeListFragment.loadEpisodeRange(range: DramaEpisodeListFragment.EpisodeRange) {
    setLoading(true)
    val result = runCatching { fetchEpisodes(range) }
    // Dismissed before the rethrow below so the indicator closes even when the coroutine is
    // cancelled.
    dismissLoading()
    // runCatching also captures CancellationException; rethrowing it keeps cancellation working.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    val episodes = result.getOrNull().orEmpty()

    if (episodes.isEmpty()) {
        // A failure's message wins; an empty successful result falls back to the load-failed
        // string.
        val msg = result.exceptionOrNull()?.message ?: getString(R.string.mv_load_failed)
        showToast(msg)
        return
    }

    val mediaId = viewModel.detail.value?.businessId
    // Only positive media ids are looked up; chapters without a stored record get 0.0.
    if (mediaId != null && mediaId > 0) {
        for (item in episodes) {
            val progress = AppSettings.instance.getChapterProgress(mediaId, item.chapterId)
            item.progressPercent = progress?.progressPercent ?: 0.0
        }
        applyProgress(mediaId, episodes)
    }

    val uiItems = toAdapterItems(episodes)
    updateSelection(uiItems)
    adapter.submit(uiItems)
    headerController().refresh()
    this.view?.let {
        it.post(IndexedRunnable(15, this))
    }
}
