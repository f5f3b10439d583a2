package com.fenlator.offline

import com.fenlator.service.PlaybackCacheInfo
import com.fenlator.storage.StorageDirectoryInfo

/**
 * One row of the offline cache overview: the playback cache, the image cache, or one cached title.
 */
sealed class CacheOverviewItem {
    /** The row as the overview's click listener (OfflineDialogClickListener2) reads it. */
    abstract val entry: CacheEntry

    class PlaybackCache(val info: PlaybackCacheInfo) : CacheOverviewItem() {
        override val entry get() = CacheEntry.PlaybackCache(info)
    }
    class ImageCache(val info: StorageDirectoryInfo) : CacheOverviewItem() {
        override val entry get() = CacheEntry.ImageCache(info)
    }
    class Group(val group: OfflineCacheGroup) : CacheOverviewItem() {
        override val entry get() = CacheEntry.OfflineGroup(group)
    }
}
