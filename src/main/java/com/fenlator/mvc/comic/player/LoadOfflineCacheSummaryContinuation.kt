/*
 * Loads the offline-cache summary for a chapter task built from the snapshot's business type and
 * id and the optional chapterId. It hands onResult either a success with the summary or a failure
 * carrying the error message.
 */
package com.fenlator.mvc.comic.player

import kotlin.coroutines.cancellation.CancellationException

class LoadOfflineCacheSummaryContinuation(
    private val onResult: (ComicOfflineCacheSummary) -> Unit,
    private val snapshot: ComicPlayerState,
    private val viewModel: ComicPlayerViewModel,
    private val chapterId: Long?,
) {
    suspend operator fun invoke() {
        val result = runCatching {
            val summary = viewModel.offlineStore.getSummary(
                viewModel.buildChapterTask(
                    snapshot.businessType,
                    snapshot.businessId,
                    chapterId,
                ),
            )
            ComicOfflineCacheSummary(success = true, summary = summary)
        }.getOrElse {
            // Cancellation is rethrown so the coroutine stops instead of reporting it as a failed
            // summary.
            if (it is CancellationException) throw it
            ComicOfflineCacheSummary(success = false, errorMessage = it.message)
        }
        onResult(result)
    }
}
