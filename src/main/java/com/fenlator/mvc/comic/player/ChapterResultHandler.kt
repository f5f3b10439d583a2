/*
 * Toast callback for batch chapter caching that shows a formatted success summary, or on failure
 * the result's non-blank errorMessage, falling back to a formatted failure summary.
 */
package com.fenlator.mvc.comic.player

import com.blankj.utilcode.util.ToastUtils

internal class ChapterResultHandler(
  private val fragment: ComicPlayerFragment,
) : (ComicChapterBatchCacheResult) -> Unit {
  override fun invoke(result: ComicChapterBatchCacheResult) {
    // Shows no toast once the fragment's view is gone.
    if (fragment.view == null) return
    val text = if (result.success) {
      fragment.getString(
        R.string.comic_batch_cache_success,
        result.queuedChapters,
        result.skippedChapters,
        result.imageCount,
      )
    } else {
      result.errorMessage?.takeIf { it.isNotBlank() }
        ?: fragment.getString(
          R.string.comic_batch_cache_failed,
          result.queuedChapters,
          result.failedChapters,
        )
    }
    ToastUtils.showShort(text)
  }
}
