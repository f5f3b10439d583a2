/*
 * Caches the snapshot's current chapter through viewModel.cacheChapter and always hands exactly
 * one result to onResult, turning any thrown error into a failed result with its message.
 */
package com.fenlator.mvc.novel.player

import app.model2.ChapterContentBean

class CacheCurrentChapterCoroutine(
    private val onResult: (NovelChapterCacheResult) -> Unit,
    private val viewModel: NovelPlayerViewModel,
    private val snapshot: NovelPlayerState,
    private val content: ChapterContentBean
) {
    suspend operator fun invoke() {
        val result = try {
            // detail is null when currentChapterIndex is out of range, such as the default -1.
            viewModel.cacheChapter(
                businessType = snapshot.businessType,
                businessId = snapshot.businessId,
                detail = snapshot.currentChapter,
                content = content
            )
        } catch (error: Throwable) {
            NovelChapterCacheResult(false, message = error.message)
        }
        onResult(result)
    }
}
