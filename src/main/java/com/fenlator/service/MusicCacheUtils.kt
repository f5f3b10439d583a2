package com.fenlator.service

import android.content.Context

/**
 * Size and clearing of the playback cache. While the player holds the cache its own index is used,
 * since the files of an open SimpleCache must not be deleted behind its back.
 */
object MusicCacheUtils {

    /** The playback cache's size, as the settings' clear entry shows it. */
    fun usage(context: Context): PlaybackCacheInfo = getCacheStats(context)

    fun getCacheStats(context: Context): PlaybackCacheInfo {
        val directory = PlayerCache.cacheDirectory(context)
        val sizeBytes = PlayerCache.cache?.cacheSpace
            ?: directory.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        return PlaybackCacheInfo(directory, sizeBytes)
    }

    /** True when every cached resource (or file) is gone. */
    fun clearCache(context: Context): Boolean = synchronized(PlayerCache) {
        val cache = PlayerCache.cache
        if (cache != null) {
            runCatching { cache.keys.toList().forEach { cache.removeResource(it) } }.isSuccess
        } else {
            PlayerCache.cacheDirectory(context).listFiles()?.all { it.deleteRecursively() } ?: true
        }
    }
}
