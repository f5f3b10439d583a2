/*
 * Builds an AppStorageInfo snapshot by summing the app's own directories, totalling offline
 * download bytes per task, and taking playback, image and temporary-file stats from their helpers.
 * collect must run in a coroutine.
 */
package com.fenlator.storage

import com.fenlator.offline.toOfflineItem
import android.content.Context
import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.service.MusicCacheUtils
import java.io.File

object AppStorageManager {
    suspend fun collect(context: Context): AppStorageInfo {
        val appContext = context.applicationContext
        val offlineRepository = OfflineCacheRepository()
        val tasks = offlineRepository.loadAllSummaries()
        // Tasks that convert to an offline item get a fresh summary keyed by taskId; the others
        // fall back to their stored downloadedBytes.
        val summaries = tasks.mapNotNull { task ->
            task.toOfflineItem()?.let { item ->
                task.taskId to offlineRepository.getSummary(item)
            }
        }.toMap()

        // Sizes are clamped at 0 and zero-size tasks are dropped, so a task at -5 bytes counts in
        // neither the byte total nor offlineTaskCounts.
        val sizeByTask = tasks.map { task ->
            task to (summaries[task.taskId]?.downloadedBytes ?: task.downloadedBytes)
                .coerceAtLeast(0L)
        }.filter { (_, sizeBytes) -> sizeBytes > 0L }

        val directories = listOf(
            appContext.filesDir,
            appContext.cacheDir,
            appContext.codeCacheDir,
            appContext.noBackupFilesDir,
            appContext.getDatabasePath("placeholder").parentFile,
            File(appContext.applicationInfo.dataDir, "shared_prefs"),
            appContext.getExternalFilesDir(null),
            appContext.externalCacheDir,
        )
            .filterNotNull()
            .distinctBy { it.canonicalKey() }

        return AppStorageInfo(
            appManagedBytes = directories.sumOf { it.totalSizeBytes() },
            offlineDownloadBytes = sizeByTask.sumOf { (_, sizeBytes) -> sizeBytes },
            offlineTaskCounts = sizeByTask.map { (task, _) -> task }.groupingBy { it.businessType }.eachCount(),
            playbackCache = MusicCacheUtils.getCacheStats(appContext),
            imageCache = StorageCleaner.imageCacheInfo(appContext),
            temporaryFiles = TempFileStorage.directoryInfo(appContext),
        )
    }
}
