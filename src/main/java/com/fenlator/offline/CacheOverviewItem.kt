package com.fenlator.offline

import com.fenlator.service.PlaybackCacheInfo
import com.fenlator.storage.StorageDirectoryInfo

/**
 * One row of the offline cache overview: the playback cache, the image cache, or one cached title.
 */
sealed class CacheOverviewItem {
    class PlaybackCache(val info: PlaybackCacheInfo) : CacheOverviewItem()
    class ImageCache(val info: StorageDirectoryInfo) : CacheOverviewItem()
    class Group(val group: OfflineCacheGroup) : CacheOverviewItem()
}
