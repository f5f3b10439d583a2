/*
 * Tallies a batch caching run by chapter outcome plus images; errorMessage has no default and must
 * be passed.
 */
package com.fenlator.mvc.comic.player

internal data class ComicChapterBatchCacheResult(
      val success: Boolean,
      val successChapters: Int = 0,
      val queuedChapters: Int = 0,
      val skippedChapters: Int = 0,
      val failedChapters: Int = 0,
      val imageCount: Int = 0,
      val errorMessage: String?
)
