/*
 * Holds the outcome of a cache summary request: a success flag, and a summary or an error message.
 */
package com.fenlator.mvc.comic.player

import com.fenlator.offline.OfflineCacheSummary

data class ComicOfflineCacheSummaryResult(
    val success: Boolean,
    val summary: OfflineCacheSummary? = null,
    val errorMessage: String? = null,
)
