/*
 * Reads and writes offline download tasks and their stored assets through the offline task DAO,
 * and runs each query on the IO dispatcher. Most calls take an OfflineAssetKey. A key with a
 * non-positive business type or id, or a negative chapter, is turned away before any database
 * access and gets an empty, null or default result. Tasks are found by the key's storage key.
 * Assets are found by owner, business type, business id, chapter and asset kind. JSON payloads can
 * be stored inline as assets and read back by type, and removal clears both the task and its
 * assets.
 */
package com.fenlator.offline

import com.fenlator.FmApp
import com.fenlator.storage.db.MusicDatabase
import app.offline.OfflineAssetEntity
import app.offline.OfflineTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import json.JsonSerializer
import java.io.File

class OfflineCacheRepository {

    internal val database = MusicDatabase.getInstance(FmApp.context).offlineTaskDao()

    /**
     * When no task exists, counts are 0 and texts are empty, but downloaded bytes fall back to the
     * summed asset sizes, with negative sizes counted as 0. For example, no task and assets of 100
     * and -1 bytes give 100.
     */
    suspend fun getSummary(key: OfflineAssetKey): OfflineCacheSummary {
        if (!key.isValid) {
            return OfflineCacheSummary(key = key)
        }
        return withContext(Dispatchers.IO) {
            val task = database.getByKey(key.toStorageKey())
            val assets = assetsOf(key)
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

    suspend fun getTasks(
        businessType: Int,
        businessId: Long
    ): List<OfflineTaskEntity> {
        // The owner comes from MemberIdHolder, so only the current member's tasks are queried.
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
     * The owner defaults to the current member, and all of that owner's task entities are
     * returned.
     */
    suspend fun loadAllSummaries(ownerUserId: Long = MemberIdHolder.getMemberId()): List<OfflineTaskEntity> =
        withContext(Dispatchers.IO) {
            database.getAll(ownerUserId)
        }

    suspend fun loadTasks(key: OfflineAssetKey): List<OfflineAssetEntity> {
        if (!key.isValid) {
            return emptyList()
        }
        return withContext(Dispatchers.IO) {
            assetsOf(key)
        }
    }

    suspend fun <T> loadAssetOfType(key: OfflineAssetKey, clazz: Class<T>): T? {
        if (!key.isValid) {
            return null
        }
        return withContext(Dispatchers.IO) {
            assetsOf(key).firstOrNull { it.sourceUrl.startsWith("inline://") }
                ?.let { runCatching { JsonSerializer.getInstance().fromJson(clazz, it.localPath) }.getOrNull() }
        }
    }

    suspend fun saveTask(task: OfflineTaskEntity) {
        withContext(Dispatchers.IO) {
            database.saveTask(task)
        }
    }

    suspend fun saveTextAsset(key: OfflineAssetKey, title: String, data: Any?) {
        if (!key.isValid) {
            return
        }
        val saveTime = System.currentTimeMillis()
        // Nothing is written when serialisation gives null or a blank string.
        val payload = JsonSerializer.getInstance().toJson(data).orEmpty()
        if (payload.isBlank()) {
            return
        }
        withContext(Dispatchers.IO) {
            // Every save for a key uses the same asset id, the storage key plus _inline_0, at sort
            // index 0. The JSON text itself goes into localPath, and its character count becomes
            // fileSize.
            database.insertAssetRecords(listOf(
                OfflineAssetEntity(
                    assetId = key.toStorageKey() + "_inline_0",
                    taskId = key.toStorageKey(),
                    ownerUserId = key.ownerUserId,
                    assetKind = key.assetKind.value,
                    businessType = key.businessType,
                    businessId = key.businessId,
                    chapterId = key.chapterId,
                    sourceUrl = "inline://${title}",
                    localPath = payload,
                    mimeType = "application/json",
                    sortIndex = 0,
                    fileSize = payload.length.toLong(),
                    updatedAt = saveTime
                )
            ))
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

    /**
     * Sizes and task presence are read before deleting, because both are gone afterwards. Any
     * valid key reports success, even when nothing existed, and the message tells the two cases
     * apart.
     */
    suspend fun removeKeys(key: OfflineAssetKey): OfflineDeleteResult {
        if (!key.isValid) {
            return OfflineDeleteResult(
                success = false,
                message = "invalid offline key"
            )
        }
        return withContext(Dispatchers.IO) {
            val cacheKey = key.toStorageKey()
            val deletedBytes = assetsOf(key).sumOf { record ->
                record.fileSize.coerceAtLeast(0L)
            }
            val deletedTaskCount = if (database.getByKey(cacheKey) != null) 1 else 0
            database.deleteTask(cacheKey)
            database.deleteAssets(key.ownerUserId, key.businessType, key.businessId, key.chapterId, key.assetKind.value)
            OfflineDeleteResult(
                success = true,
                deletedTaskCount = deletedTaskCount,
                deletedBytes = deletedBytes,
                message = if (deletedTaskCount > 0) "offline data deleted" else "offline data not found"
            )
        }
    }

    /**
     * Trims the title and writes it, with the current time, to the task whose id is batchKey. A
     * blank key or title returns false without touching the database.
     */
    suspend fun deleteTask(batchKey: String, title: String): Boolean {
        val trimmedTitle = title.trim()
        if (batchKey.isBlank() || trimmedTitle.isBlank()) {
            return false
        }
        return withContext(Dispatchers.IO) {
            database.renameTask(taskId = batchKey, title = trimmedTitle, updatedAt = System.currentTimeMillis())
            true
        }
    }

    /**
     * With owner 7, business type 2, business id 15 and chapter 0 this gives member/7/, then the
     * kind value, then /2/15/0. An owner of 0 or less drops the member/7/ prefix.
     */
    fun buildCacheKey(key: OfflineAssetKey): String = buildString {
        if (key.ownerUserId > 0) {
            append("member/")
            append(key.ownerUserId)
            append("/")
        }
        append(key.assetKind.value)
        append("/")
        append(key.businessType)
        append("/")
        append(key.businessId)
        append("/")
        append(key.chapterId)
    }

    private suspend fun assetsOf(key: OfflineAssetKey): List<OfflineAssetEntity> =
        database.getAssets(key.ownerUserId, key.businessType, key.businessId, key.chapterId, key.assetKind.value)

    // Removes empty directories from the given one upwards, never leaving the offline root.
    internal fun deleteEmptyDirsUpTo(directory: File?) {
        val manifest = directory ?: return
        var current = manifest
        // The walk is bounded by the app's external offline directory, and when that path is
        // unavailable nothing is deleted.
        val taskId = FmApp.context.getExternalFilesDir(OFFLINE_ROOT_DIR)?.absolutePath.orEmpty()
        if (taskId.isBlank()) {
            return
        }
        // With root R and empty directories R/a/b, b is deleted, then a, and the loop stops at R
        // itself. A directory with any entry, a failed delete or a missing parent ends the walk
        // early.
        while (current.absolutePath.startsWith(taskId) && current.absolutePath != taskId) {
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
     * Uses the same rule as isValidKey in the companion.
     */
    private val OfflineAssetKey.isValid: Boolean
        get() = businessType > 0 && businessId > 0L && chapterId >= 0L

    companion object {
        private const val OFFLINE_ROOT_DIR = "offline"

        /** A key names a stored item when its type and title id are set; chapter 0 is the title itself. */
        fun isValidKey(key: OfflineAssetKey): Boolean = key.businessType > 0 && key.businessId > 0L && key.chapterId >= 0L
    }
}
