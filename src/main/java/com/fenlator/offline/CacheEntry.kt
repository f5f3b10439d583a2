/*
 * Wraps image-directory, playback and offline-group cache records in one sealed type, so a when
 * over them can be exhaustive.
 */
package com.fenlator.offline

import com.fenlator.service.PlaybackCacheInfo
import com.fenlator.storage.StorageDirectoryInfo

sealed class CacheEntry {
    data class ImageCache(val info: StorageDirectoryInfo) : CacheEntry()
    data class PlaybackCache(val info: PlaybackCacheInfo) : CacheEntry()
    data class OfflineGroup(val group: OfflineCacheGroup) : CacheEntry()
}
