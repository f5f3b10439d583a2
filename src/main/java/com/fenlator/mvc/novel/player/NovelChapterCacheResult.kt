package com.fenlator.mvc.novel.player

/**
 * Result of caching one or more readable novel chapters.
 */
data class NovelChapterCacheResult(
    val success: Boolean,
    val count: Int = 0,
    val bytes: Long = 0L,
    val alreadyRunning: Boolean = false,
    val errorMessage: String? = null
)
