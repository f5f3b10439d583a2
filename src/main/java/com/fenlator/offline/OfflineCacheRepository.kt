package com.fenlator.offline

import com.fenlator.FmApp
import com.fenlator.storage.db.MusicDatabase
import app.offline.OfflineTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import json.JsonSerializer
import java.io.File

class OfflineCacheRepository {

    internal val database = MusicDatabase.getInstance(FmApp.context).offlineTaskDao()

    /**
     * An invalid key yields an all-default summary without touching the database.
     */
    suspend fun getSummary(key: OfflineAssetKey): OfflineCacheSummary {
        if (!key.isValid) {
            return OfflineCacheSummary(key = key)
        }
        return withContext(Dispatchers.IO) {
            val task = database.getByKey(buildCacheKey(key))
            val assets = database.getAssets(buildCacheKey(key))
            // A task row's downloadedBytes is used when present; only without one are asset file
            // sizes summed, with negative sizes counted as 0.
            OfflineCacheSummary(
                key = key,
                title = task?.title.orEmpty(),
                status = task?.status.orEmpty(),
                progress = task?.progress ?: 0,
                totalCount = task?.totalCount ?: 0,
                finishedCount = task?.finishedCount ?: 0,
                assetCount = assets.size,
                downloadedBytes = task?.downloadedBytes ?: assets.sumOf { asset ->
                    asset.fileSize.coerceAtLeast(0L)
                },
                errorMessage = task?.errorMessage.orEmpty()
            )
        }
    }

    suspend fun fetchBusinessSummary(
        businessType: Int,
        businessId: Long
    ): List<OfflineTaskEntity> {
        val ownerUserId = MemberIdHolder.getMemberId()
        if (businessType <= 0 || businessId <= 0L) {
            return emptyList()
        }
        return withContext(Dispatchers.IO) {
            database.getTasksByBusiness(
                businessType = businessType,
                businessId = businessId,
                ownerUserId = ownerUserId
            )
        }
    }

    /**
     * Defaults to the current member; pass another id to list that owner's tasks.
     */
    suspend fun loadAllSummaries(ownerUserId: Long = MemberIdHolder.getMemberId()): List<OfflineTaskEntity> =
        withContext(Dispatchers.IO) {
            database.getAll(ownerUserId)
        }

    suspend fun loadTasks(key: OfflineAssetKey): List<OfflineTaskEntity> {
        if (!key.isValid) {
            return emptyList()
        }
        return withContext(Dispatchers.IO) {
            database.getAssets(buildCacheKey(key))
        }
    }

    suspend fun loadAssetOfType(key: OfflineAssetKey, assetType: Class<*>): OfflineTaskEntity? {
        if (!key.isValid) {
            return null
        }
        return withContext(Dispatchers.IO) {
            database.getAssetOfType(buildCacheKey(key), assetType)
        }
    }

    suspend fun saveTask(task: OfflineTaskEntity) {
        withContext(Dispatchers.IO) {
            database.saveTask(task)
        }
    }

    suspend fun saveTextAsset(key: OfflineAssetKey, assetType: String, data: Any?) {
        if (!key.isValid) {
            return
        }
        // Taken before switching to the IO dispatcher, so updatedAt reflects the call time.
        val saveTime = System.currentTimeMillis()
        val payload = JsonSerializer.getInstance().toJson(data).orEmpty()
        // A null or blank serialization stores nothing.
        if (payload.isBlank()) {
            return
        }
        withContext(Dispatchers.IO) {
            database.saveAssetRecord(
                OfflineAssetEntity(
                    cacheKey = buildCacheKey(key),
                    ownerUserId = key.ownerUserId,
                    assetKind = key.assetKind.code,
                    businessType = key.businessType,
                    businessId = key.businessId,
                    chapterId = key.chapterId,
                    assetUrl = "inline://${assetType}",
                    filePath = payload,
                    fileSize = payload.length.toLong(),
                    updatedAt = saveTime
                )
            )
        }
    }

    suspend fun saveAssets(assets: List<OfflineAssetEntity>) {
        if (assets.isEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            database.insertAssetRecords(assetItems = assets)
        }
    }

    suspend fun removeKeys(key: OfflineAssetKey): OfflineDeleteResult {
        if (!key.isValid) {
            return OfflineDeleteResult(
                success = false,
                message = "invalid offline key"
            )
        }
        return withContext(Dispatchers.IO) {
            val cacheKey = buildCacheKey(key)
            // Bytes are totalled before deletion because the asset rows are gone afterwards;
            // negative sizes count as 0.
            val deletedBytes = database.getAssets(cacheKey).sumOf { record ->
                record.fileSize.coerceAtLeast(0L)
            }
            // Only deleted tasks are counted, so a key that has assets but no tasks still reports
            // "not found".
            val deletedTasks = database.deleteByKeys(cacheKey)
            val deletedTaskCount = deletedTasks.size
            database.deleteAssetsByKeys(cacheKey)
            OfflineDeleteResult(
                success = true,
                deletedTaskCount = deletedTaskCount,
                deletedBytes = deletedBytes,
                message = if (deletedTaskCount > 0) "offline data deleted" else "offline data not found"
            )
        }
    }

    suspend fun deleteTask(batchKey: String, title: String): Boolean {
        // Trimming happens before the blank check, so a whitespace-only title returns false.
        val trimmedTitle = title.trim()
        if (batchKey.isBlank() || trimmedTitle.isBlank()) {
            return false
        }
        return withContext(Dispatchers.IO) {
            database.renameAsset(batchKey = batchKey, title = trimmedTitle)
            true
        }
    }

    /**
     * Format is an optional "member/<ownerUserId>/" prefix, added only for positive owner ids,
     * then code/businessType/businessId/chapterId. Owner 7, type 2, id 15, chapter 0 gives
     * "member/7/<code>/2/15/0"; owner 0 drops the prefix.
     */
    private fun buildCacheKey(key: OfflineAssetKey): String = buildString {
        if (key.ownerUserId > 0) {
            append("member/")
            append(key.ownerUserId)
            append("/")
        }
        append(key.assetKind.code)
        append("/")
        append(key.businessType)
        append("/")
        append(key.businessId)
        append("/")
        append(key.chapterId)
    }

    // Removes empty directories from the given one upwards, never leaving the offline root.
    internal fun deleteEmptyDirsUpTo(directory: File?) {
        val manifest = directory ?: return
        var current = manifest
        // getExternalFilesDir returns null when storage is unavailable, and cleanup is skipped
        // then.
        val taskId = FmApp.context.getExternalFilesDir(OFFLINE_ROOT_DIR)?.absolutePath.orEmpty()
        if (taskId.isBlank()) {
            return
        }
        // Stops at the root itself, at any path outside it, at the first non-empty directory, or
        // when a delete fails.
        while (current.absolutePath.startsWith(taskId) && current.absolutePath != taskId) {
            // A null listing counts as empty.
            if (current.list().orEmpty().isNotEmpty()) {
                return
            }
            val parent = current.parentFile ?: return
            if (!current.delete()) {
                return
            }
            current = parent
        }
    }

    /**
     * chapterId may be 0, but business type and id must be positive.
     */
    private val OfflineAssetKey.isValid: Boolean
        get() = businessType > 0 && businessId > 0L && chapterId >= 0L

    companion object {
        private const val OFFLINE_ROOT_DIR = "offline"
    }
}
