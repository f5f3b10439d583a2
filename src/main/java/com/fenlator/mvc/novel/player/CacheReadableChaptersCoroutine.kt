/*
 * Caches a list of chapters one at a time and reports one combined result through the callback.
 * For each chapter it uses content the view model already holds, or else fetches it from the
 * chapter content API. Content that is missing, empty or marked not readable is skipped with an
 * error message. Otherwise the content is stored in the view model and passed to cacheChapter.
 * Cancellation is rethrown at both the fetch and the cache step, while other failures become error
 * messages.
 */
package com.fenlator.mvc.novel.player

import app.api.ApiServices
import app.model4.DetailChapterItem
import kotlin.coroutines.cancellation.CancellationException

class CacheReadableChaptersCoroutine(
    private val targets: List<DetailChapterItem>,
    private val onResult: (NovelChapterCacheResult) -> Unit,
    private val viewModel: NovelPlayerViewModel,
    private val snapshot: NovelPlayerState
) {
    suspend operator fun invoke() {
        var cacheCount = 0
        var alreadyRunningCount = 0
        var lastError: String? = null
        for (chapter in targets) {
            // Chapters without an id are skipped without setting lastError, so they leave no trace
            // in the result.
            val chapterId = chapter.chapterId ?: continue
            // Use the content already held in the UI state, otherwise load it from the server
            val resolvedContent = viewModel.state.value.contentCache[chapterId]
                ?: runCatching {
                    // A chapter's own business type or id is used only when it is positive; for
                    // example, a businessType of 0 or null falls back to the snapshot's value.
                    val params = SubscribeParams().buildParams(
                        chapter.businessType?.takeIf { it > 0 } ?: snapshot.businessType,
                        chapter.businessId?.takeIf { it > 0L } ?: snapshot.businessId
                    )
                    params["curChapterId"] = chapterId.toString()
                    ApiServices.getApiService().getChapterContent(params)
                }.onFailure { if (it is CancellationException) throw it }
                    .getOrNull()?.takeIf { it.isSuccess }?.data
            // A thrown request, a response that is not a success, and a success with null data all
            // arrive here as null.
            if (resolvedContent == null) {
                lastError = "empty content"
                continue
            }
            if (resolvedContent.content.orEmpty().isEmpty()) {
                lastError = "empty content"
                continue
            }
            if (resolvedContent.isAllowRead == false) {
                lastError = "\u5f53\u524d\u7ae0\u8282\u6682\u65e0\u9605\u8bfb\u6743\u9650\uff0c\u65e0\u6cd5\u7f13\u5b58"
                continue
            }
            // The content is put into the view model before caching, so it stays there even when
            // cacheChapter fails below.
            viewModel.putChapterContent(chapterId, resolvedContent)
            val result = runCatching {
                viewModel.cacheChapter(snapshot.businessType, snapshot.businessId, chapter, resolvedContent)
            }.getOrElse {
                if (it is CancellationException) throw it
                NovelChapterCacheResult(success = false, message = it.message)
            }
            when {
                // A success that reports a count of 0 still adds one, while a count of 3 adds 3.
                result.success -> cacheCount += result.count.coerceAtLeast(1)
                // alreadyRunning is only looked at when success is false.
                result.alreadyRunning -> alreadyRunningCount++
                else -> lastError = result.message
            }
        }
        // Success if any chapter was cached. alreadyRunning only when nothing was cached.
        // message keeps the last failure even when others succeeded.
        onResult(
            NovelChapterCacheResult(
                success = cacheCount > 0,
                count = cacheCount,
                alreadyRunning = cacheCount == 0 && alreadyRunningCount > 0,
                message = lastError
            )
        )
    }
}
