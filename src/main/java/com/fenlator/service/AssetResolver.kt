package com.fenlator.service

import com.fenlator.offline.DownloadStatus
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheRepository
import java.io.File

/**
 * Finds the downloaded copy of a chapter for OfflineAwareResolver: the first non-empty file of the
 * chapter's offline task, once that task has finished.
 */
class AssetResolver(private val repository: OfflineCacheRepository = OfflineCacheRepository()) {
    suspend fun resolveLocalFile(key: OfflineAssetKey): File? {
        if (repository.getSummary(key).status != DownloadStatus.COMPLETED.name) return null
        return repository.loadTasks(key).map { File(it.localPath) }.firstOrNull { it.isFile && it.length() > 0L }
    }
}
