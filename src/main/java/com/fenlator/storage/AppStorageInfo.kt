/*
 * Snapshot of storage usage by category, with offline task counts keyed by business type.
 */
package com.fenlator.storage

import com.fenlator.service.PlaybackCacheInfo

data class AppStorageInfo(
    val appManagedBytes: Long,
    val offlineDownloadBytes: Long,
    val offlineTaskCounts: Map<Int, Int>,
    val playbackCache: PlaybackCacheInfo,
    val imageCache: StorageDirectoryInfo,
    val temporaryFiles: StorageDirectoryInfo,
) {
    /**
     * Business types with no counted task yield 0 instead of null.
     */
    fun offlineTaskCountFor(businessType: Int): Int = offlineTaskCounts[businessType] ?: 0
}
