/*
 * One chapter's caching outcome; only success lacks a default, so it must always be given.
 */
package com.fenlator.mvc.comic.player

internal data class ComicChapterCacheResult(
      val success: Boolean,
      val count: Int = 0,
      val queued: Boolean = false,
      val alreadyRunning: Boolean = false,
      val errorMessage: String? = null
)
