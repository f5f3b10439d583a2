/*
 * Builds a cache summary for one asset key by merging the stored task row with the asset rows
 * found on disk. Counts and progress are clamped so that none of them exceeds the total. For a
 * COMPLETED task the on-disk figures win; otherwise the larger of the disk and database values is
 * used.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineAssetKey

import java.io.File
import kotlin.math.max
import kotlin.math.min

suspend fun OfflineCacheRepository.readSummary(key: OfflineAssetKey): OfflineCacheSummary {
        val task = database.getByKey(key.toStorageKey())
        val assets = database.getAssets(
            ownerUserId = key.ownerUserId,
            businessType = key.businessType,
            businessId = key.businessId,
            chapterId = key.chapterId,
            assetKind = key.assetKind.value
        )
        // An asset counts only if its path is non-blank and its file exists with a length above
        // zero.
        val downloadedAssets = assets.filter { asset ->
            asset.localPath.isNotBlank() && File(asset.localPath).exists() && File(asset.localPath).length() > 0
        }
        // The total is the larger of the task's declared count and the number of asset rows, and
        // it is 0 when there is neither a task nor any asset.
        val totalCount = max(task?.totalCount ?: 0, assets.size)
        val downloadedCount = min(downloadedAssets.size, totalCount)
        val databaseFinishedCount = (task?.finishedCount ?: 0).coerceIn(0, totalCount)
        // COMPLETED trusts the disk alone, so missing files lower the count. For example, a total
        // of 10 with 7 files present and 10 recorded in the database gives 7.
        val finishedCount = if (task?.status == "COMPLETED") {
            downloadedCount
        } else {
            max(downloadedCount, databaseFinishedCount)
        }
        val progress = if (totalCount > 0) {
            // Integer percent: 7 downloaded out of 10 gives 70. An unfinished task with a stored
            // progress of 85 then reports 85.
            val derivedProgress = (downloadedCount * 100 / totalCount).coerceIn(0, 100)
            if (task?.status == "COMPLETED") {
                derivedProgress
            } else {
                max(derivedProgress, task?.progress ?: 0).coerceIn(0, 100)
            }
        } else if (task?.status == "COMPLETED") {
            0
        } else {
            task?.progress ?: 0
        }
        return OfflineCacheSummary(
            key = key,
            title = task?.title.orEmpty(),
            status = task?.status.orEmpty(),
            progress = progress,
            totalCount = totalCount,
            finishedCount = finishedCount,
            assetCount = downloadedAssets.size,
            downloadedBytes = downloadedAssets.sumOf { asset ->
                if (asset.fileSize > 0) asset.fileSize else File(asset.localPath).length()
            },
            errorMessage = task?.errorMessage.orEmpty()
        )
    }
