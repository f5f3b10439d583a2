/*
 * Reports the size of Glide's disk-cache directories under internal and external cache storage,
 * and clears that cache. usage and imageCacheInfo return the same StorageDirectoryInfo.
 */
package com.fenlator.storage

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Util
import java.io.File

object StorageCleaner {
    /** Clears Glide's disk cache; fails when called on the main thread. */
    fun clearGlideMemory(context: Context): Boolean {
        // Any exception, including the thread check's, is caught and reported as false rather than
        // thrown.
        return runCatching {
            val glide = Glide.get(context.applicationContext)
            if (!Util.isOnBackgroundThread()) {
                throw IllegalArgumentException("You must call this method on a background thread")
            } else {
                glide.clearDiskCache()
            }
        }.isSuccess
    }

    /** The image cache's size, as the settings' clear-cache entry shows it. */
    fun usage(context: Context): StorageDirectoryInfo = imageCacheInfo(context)

    fun imageCacheInfo(context: Context): StorageDirectoryInfo {
        val applicationContext = context.applicationContext
        val directories = listOf(
            File(applicationContext.cacheDir, "image_manager_disk_cache"),
            applicationContext.externalCacheDir?.let { File(it, "image_manager_disk_cache") },
        )
            .filterNotNull()
            .distinctBy { it.canonicalKey() }

        return StorageDirectoryInfo(
            ArrayList(directories),
            directories.sumOf { it.totalSizeBytes() },
        )
    }
}
