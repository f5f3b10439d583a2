/*
 * Fetches one chapter page and sends the outcome back into ComicPlayerViewModel, checked against a
 * state snapshot taken before the request. On a failure, an unreadable chapter is marked failed,
 * and any other chapter falls back to loadChapterPages with the error message. Successful pages
 * are stored with putChapterPage. In offline mode, or for unreadable chapters, a complete chapter
 * is first handed to loadChapterPages.
 */
package com.fenlator.mvc.comic.player

class LoadChapterPageContinuation(
    private val viewModel: ComicPlayerViewModel,
    private val snapshot: ComicPlayerState,
    private val chapterBusinessId: Long,
    private val chapterId: Long,
    private val pageNum: Int,
) {
    suspend operator fun invoke() {
        val result = runCatching {
            viewModel.comicApi.fetchChapterPage(
                businessType = snapshot.businessType,
                businessId = chapterBusinessId,
                chapterId = chapterId,
                pageNum = pageNum,
            )
        }

        // Results for a comic other than the snapshot's are dropped, so a late reply cannot write
        // pages into a different comic.
        if (!viewModel.isSameComic(snapshot)) return

        val exception = result.exceptionOrNull()
        if (exception != null) {
            val meta = snapshot.chapters.firstOrNull { it.chapterId == chapterId }
            // Only an explicit false blocks reading; a null meta, such as a chapter missing from
            // the snapshot, falls through to loadChapterPages.
            if (meta?.isAllowRead == false) {
                viewModel.markChapterFailed(chapterId, snapshot.chapters.first { it.chapterId == chapterId })
                return
            }
            viewModel.loadChapterPages(chapterId, snapshot, exception.message, saveOnComplete = true)
            return
        }

        val response = result.getOrThrow()
        if (!response.isSuccess()) {
            val meta = snapshot.chapters.firstOrNull { it.chapterId == chapterId }
            if (meta?.isAllowRead == false) {
                viewModel.markChapterFailed(chapterId, snapshot.chapters.first { it.chapterId == chapterId })
                return
            }
            viewModel.loadChapterPages(chapterId, snapshot, response.errorMessage(), saveOnComplete = true)
            return
        }

        val data = response.data()
        if (viewModel.offlineMode || data.isAllowRead == false) {
            val complete = viewModel.checkChapterComplete(snapshot, chapterId)
            // For a complete chapter, the Boolean returned by loadChapterPages decides whether the
            // page still needs storing; a false result or an incomplete chapter both end in
            // putChapterPage.
            val finished = if (complete) {
                viewModel.loadChapterPages(chapterId, snapshot, null, saveOnComplete = false)
            } else false
            if (!finished) viewModel.putChapterPage(chapterId, pageNum, data)
            return
        }
        viewModel.putChapterPage(chapterId, pageNum, data)
    }
}
