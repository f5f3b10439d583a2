package com.fenlator.mvc.novel.player

/**
 * Result of caching one or more readable novel chapters.
 */
data class NovelChapterCacheResult(
    val success: Boolean = false,
    val count: Int = 0,
    val alreadyRunning: Boolean = false,
    val message: String? = null,
    val limitExceeded: Boolean = false,
    val notLoggedIn: Boolean = false
)
