/*
 * Records a download before any bytes are fetched. The task row is saved as PENDING with zero
 * progress, and each asset is saved with its planned local path.
 */
package com.fenlator.offline

import app.offline.OfflineAssetEntity

suspend fun OfflineDownloader.preparePendingAssets(
    key: OfflineAssetKey,
    assets: List<OfflineSourceAsset>,
    title: String,
    coverUrl: String
): OfflineDownloadResult {
    // The task id is the same storage key that the download queue map uses.
    val taskId = key.toStorageKey()
    val now = System.currentTimeMillis()
    val assetEntities = assets.map { asset ->
        val localFile = resolveLocalFile(key, asset)
        OfflineAssetEntity(
            assetId = buildFileKey(taskId, asset),
            taskId = taskId,
            ownerUserId = key.ownerUserId,
            businessType = key.businessType,
            businessId = key.businessId,
            chapterId = key.chapterId,
            assetKind = key.assetKind.value,
            sourceUrl = asset.sourceUrl,
            localPath = localFile.absolutePath,
            mimeType = asset.mimeType,
            sortIndex = asset.sortIndex,
            fileSize = if (localFile.exists()) localFile.length() else 0L,
            updatedAt = now
        )
    }

    // The task row is saved first, and its asset rows are saved after it.
    repository.saveTask(
        buildTaskRecord(
            key = key,
            taskId = taskId,
            title = title,
            coverUrl = coverUrl,
            status = DownloadStatus.PENDING,
            completedAssets = 0,
            totalAssets = assets.size,
            totalBytes = 0L,
            errorMessage = "",
            createdAt = now
        )
    )
    repository.saveAssets(assetEntities)
    return OfflineDownloadResult(true)
}
