/*
 * Reports read progress for a chapter of the snapshot's business to the comic API, with any
 * failure swallowed by runCatching.
 */
package com.fenlator.mvc.comic.player

private class ReportReadHistoryTask(private val viewModel: ComicPlayerViewModel, private val snapshot: ComicPlayerState, private val chapterId: Long, private val progress: Float) {

    suspend fun run() {
        runCatching { viewModel.comicApi.reportReadHistory(snapshot.businessType, snapshot.businessId, chapterId, progress) }
    }
}
