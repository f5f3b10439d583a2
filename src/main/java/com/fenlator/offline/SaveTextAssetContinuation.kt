/*
 * Writes text content to a file in a per-key offline cache directory and records it as one
 * completed task plus a single asset, both keyed by the key's storage key. The task goes through
 * saveTask, which merges with an existing task header, before the asset is saved. Any failure
 * except cancellation becomes an unsuccessful OfflineDownloadResult with the exception message.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository

import com.fenlator.FmApp
import app.offline.OfflineAssetEntity
import app.offline.OfflineTaskEntity
import java.io.File
import java.util.concurrent.CancellationException

/**
 * 把任意文本内容落盘为离线资产、写入task表与asset表，并返回保存结果。
 */
internal suspend fun OfflineCacheRepository.saveTextAsset(
    key: OfflineAssetKey,
    fileName: String,
    content: String,
    mimeType: String,
    title: String,
): OfflineDownloadResult = try {
    val now = System.currentTimeMillis()
    val fk = key.toStorageKey()
    // Falls back to internal filesDir when external storage is unavailable; buildCacheKey gives
    // each key its own subdirectory.
    val cacheRoot = File(
        FmApp.context.getExternalFilesDir("offline") ?: FmApp.context.filesDir,
        buildCacheKey(key),
    ).apply { mkdirs() }
    // Characters outside [A-Za-z0-9._-] become underscores and edge underscores are trimmed, e.g.
    // "章 1.txt" gives "1.txt"; an empty result becomes content.txt.
    val safe = fileName.replace(Regex("[^A-Za-z0-9._-]"), "_").trim('_').ifBlank { "content.txt" }
    val target = File(cacheRoot, safe).apply { writeText(content) }
    val asset = OfflineAssetEntity(
        assetId = "${fk}_text_0",
        taskId = fk,
        ownerUserId = key.ownerUserId,
        businessType = key.businessType,
        businessId = key.businessId,
        chapterId = key.chapterId,
        assetKind = key.assetKind.value,
        sourceUrl = "",
        localPath = target.absolutePath,
        mimeType = mimeType,
        sortIndex = 0,
        fileSize = target.length(),
        updatedAt = now,
    )
    // 更新任务表
    val task = OfflineTaskEntity(
        taskId = fk,
        ownerUserId = key.ownerUserId,
        businessType = key.businessType,
        businessId = key.businessId,
        chapterId = key.chapterId,
        assetKind = key.assetKind.value,
        title = title,
        status = "COMPLETED",
        progress = 100,
        totalCount = 1,
        finishedCount = 1,
        downloadedBytes = target.length(),
        createdAt = now,
        updatedAt = now,
        completedAt = now,
    )
    saveTask(task)
    // 保存资产
    saveAssets(listOf(asset))
    OfflineDownloadResult(
        true,
        assets = listOf(
            OfflineLocalAsset(
                asset.sourceUrl,
                asset.localPath,
                asset.sortIndex,
                asset.mimeType,
                asset.fileSize
            )
        ),
    )
} catch (e: CancellationException) {
    // Cancellation is rethrown so the calling coroutine still cancels.
    throw e
} catch (e: Throwable) {
    OfflineDownloadResult(false, errorMessage = e.message)
}
