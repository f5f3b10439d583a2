/*
 * Caches a list of chapters one at a time, counts the outcomes, then restarts background caching
 * and reports one batch result. Chapters that are already complete are counted as skipped and not
 * downloaded again. Every other chapter goes through cacheChapterImagesInternal, and its result
 * falls into one of three cases: success, already running or failure. The continuation below
 * converts the untyped id list to Longs and returns a coroutine block that runs this batch.
 */
package com.fenlator.mvc.comic.player

internal suspend fun ComicPlayerViewModel.cacheChapters(
    targets: List<Long>,
    snapshot: ComicPlayerState,
    onResult: (ComicChapterBatchCacheResult) -> Unit
) {
    var successChapters = 0
    var skippedChapters = 0
    var failedChapters = 0
    var successImages = 0
    // Only the first non-blank error message from a failed chapter is kept for the report.
    var lastError: String? = null
    targets.forEach { chapterId ->
        if (checkChapterComplete(snapshot, chapterId)) {
            skippedChapters += 1
            return@forEach
        }
        val result = cacheChapterImagesInternal(snapshot, chapterId)
        when {
            result.success -> {
                successChapters += 1
                successImages += result.total
            }

            // A chapter already being cached elsewhere counts as skipped, not failed.
            result.alreadyRunning -> skippedChapters += 1
            else -> {
                failedChapters += 1
                if (lastError.isNullOrBlank()) lastError = result.errorMessage
            }
        }
    }
    // Runs after the loop whatever the outcome, even when every chapter failed.
    startBackgroundCache(snapshot)
    // Example: 2 succeeded, 1 skipped, 0 failed gives true, but any failure gives false, and an
    // empty target list also gives false.
    val success = failedChapters == 0 && (successChapters > 0 || skippedChapters > 0)
    onResult(
        ComicChapterBatchCacheResult(
            success = success,
            successChapters = successChapters,
            skippedChapters = skippedChapters,
            failedChapters = failedChapters,
            imageCount = successImages,
            errorMessage = lastError
        )
    )
}

/** The batch download that the chapter-cache dialog launches (DialogClickHandler kind 1): [cacheChapters] over [chapterIds]. */
internal fun CacheChaptersContinuation(
    chapterIds: List<*>,
    viewModel: ComicPlayerViewModel,
    snapshot: ComicPlayerState,
    onResult: (ComicChapterBatchCacheResult) -> Unit
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.cacheChapters(chapterIds.map { (it as Number).toLong() }, snapshot, onResult)
}
