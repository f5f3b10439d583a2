/*
 * Deletes the local files of one offline asset key, then its manifest, asset rows and task record.
 * Returns the number of files and bytes removed.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineAssetKey

import java.io.File
import java.util.concurrent.CancellationException

suspend fun OfflineCacheRepository.deleteCache(key: OfflineAssetKey): OfflineDeleteResult {
    var deletedFiles = 0
    var deletedBytes = 0L
    return runCatching {
        database.getAssets(key.ownerUserId, key.businessType, key.businessId, key.chapterId, key.assetKind.value).forEach { asset ->
            val path = asset.localPath.takeIf { !it.isBlank() } ?: return@forEach
            val file = File(path)
            if (!file.exists()) return@forEach
            // The size is read before deleting, because a deleted file reports a length of 0.
            val size = file.length()
            if (file.delete()) {
                deletedFiles += 1
                deletedBytes += size
                // Parent directories are pruned only after a successful delete.
                deleteEmptyDirsUpTo(file.parentFile)
            }
        }
        // Database rows are removed only after the whole file loop finishes. An exception in the
        // loop leaves them in place.
        database.deleteManifest(key.ownerUserId, key.businessType, key.businessId, key.chapterId, key.assetKind.value)
        database.deleteAssets(key.ownerUserId, key.businessType, key.businessId, key.chapterId, key.assetKind.value)
        database.deleteTask(key.toStorageKey())
        OfflineDeleteResult(
            success = true,
            deletedFiles = deletedFiles,
            deletedBytes = deletedBytes
        )
    }.getOrElse { throwable ->
        if (throwable is CancellationException) {
            throw throwable
        }
        // A failure reports zero counts, even if some files were already deleted.
        OfflineDeleteResult(
            success = false,
            deletedFiles = 0,
            deletedBytes = 0L,
            message = throwable.message
        )
    }
}
