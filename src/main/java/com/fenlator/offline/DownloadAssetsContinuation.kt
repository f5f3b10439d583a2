/*
 * Downloads each source asset for one offline key into a local file and keeps a task record
 * current in the repository. It first saves a DOWNLOADING task plus one row per asset, then
 * handles the sources in list order, saving the finished asset row and an updated progress record
 * after each one. When all of them succeed, the task becomes COMPLETED and the local assets are
 * returned. Any other failure marks the task FAILED with the progress reached so far. Cancellation
 * is rethrown and writes no final status.
 */
package com.fenlator.offline

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import app.offline.OfflineAssetEntity

internal suspend fun OfflineDownloader.downloadAssets(
    key: OfflineAssetKey,
    coverUrl: String,
    sources: List<OfflineSourceAsset>,
    title: String,
): OfflineDownloadResult {
    val storageKey = key.toStorageKey()
    val startedAt = System.currentTimeMillis()
    // These initial rows use the same ids as the rows written after each download; fileSize is the
    // size of any file already on disk, otherwise 0.
    val pendingAssets = sources.map { source ->
        val localFile = resolveLocalFile(key, source)
        OfflineAssetEntity(
            assetId = buildFileKey(storageKey, source),
            taskId = storageKey,
            ownerUserId = key.ownerUserId,
            businessType = key.businessType,
            businessId = key.businessId,
            chapterId = key.chapterId,
            assetKind = key.assetKind.value,
            sourceUrl = source.sourceUrl,
            localPath = localFile.absolutePath,
            mimeType = source.mimeType,
            sortIndex = source.sortIndex,
            fileSize = localFile.length().takeIf { localFile.exists() } ?: 0L,
            updatedAt = startedAt,
        )
    }
    repository.saveTask(
        buildTaskRecord(
            key = key,
            taskId = storageKey,
            coverUrl = coverUrl,
            totalAssets = sources.size,
            status = DownloadStatus.DOWNLOADING,
            title = title,
            createdAt = startedAt,
        ),
    )
    repository.saveAssets(pendingAssets)

    var totalBytes = 0L
    val downloadedAssets = mutableListOf<OfflineAssetEntity>()
    try {
        // The check runs before each source so a cancelled job starts no new download, and again
        // after the download so no row is saved once the job is cancelled.
        sources.forEachIndexed { index, source ->
            coroutineContext.ensureActive()
            val localFile = resolveLocalFile(key, source)
            // 已存在且非空的文件直接复用，不再重新下载
            if (!localFile.exists() || localFile.length() <= 0L) {
                downloadFile(source.sourceUrl, localFile)
            }
            coroutineContext.ensureActive()
            val fileKey = buildFileKey(storageKey, source)
            // Size is read after any download, so reused files count too; for example, files of
            // 100, 200 and 300 bytes give totalBytes 300 after the second source.
            val fileSize = localFile.length()
            val entity = OfflineAssetEntity(
                assetId = fileKey,
                taskId = storageKey,
                ownerUserId = key.ownerUserId,
                businessType = key.businessType,
                businessId = key.businessId,
                chapterId = key.chapterId,
                assetKind = key.assetKind.value,
                sourceUrl = source.sourceUrl,
                localPath = localFile.absolutePath,
                mimeType = source.mimeType,
                sortIndex = source.sortIndex,
                fileSize = fileSize,
                updatedAt = System.currentTimeMillis(),
            )
            downloadedAssets += entity
            totalBytes += fileSize
            repository.saveAssets(listOf(entity))
            // 每完成一个资源就更新一次任务进度
            repository.saveTask(
                buildTaskRecord(
                    key = key,
                    taskId = storageKey,
                    coverUrl = coverUrl,
                    totalAssets = sources.size,
                    completedAssets = index + 1,
                    totalBytes = totalBytes,
                    status = DownloadStatus.DOWNLOADING,
                    title = title,
                    createdAt = startedAt,
                ),
            )
        }

        // With an empty source list the loop does nothing, and the task moves straight to
        // COMPLETED with zero assets and zero bytes.
        repository.saveTask(
            buildTaskRecord(
                key = key,
                taskId = storageKey,
                coverUrl = coverUrl,
                totalAssets = sources.size,
                completedAssets = sources.size,
                totalBytes = totalBytes,
                status = DownloadStatus.COMPLETED,
                title = title,
                createdAt = startedAt,
                finishedAt = System.currentTimeMillis(),
            ),
        )
        // The result holds only the assets from this run, in source order.
        return OfflineDownloadResult(
            success = true,
            assets = downloadedAssets.map { asset ->
                OfflineLocalAsset(
                    sourceUrl = asset.sourceUrl,
                    sortIndex = asset.sortIndex,
                    localPath = asset.localPath,
                    mimeType = asset.mimeType,
                    fileSize = asset.fileSize,
                )
            },
        )
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) {
            throw throwable
        }
        // If the job was cancelled while a different exception surfaced, this throws instead, so
        // no FAILED record is written.
        coroutineContext.ensureActive()
        // completedAssets counts only the sources finished before the failure; a null message is
        // stored as empty text, while the returned result keeps it null.
        repository.saveTask(
            buildTaskRecord(
                key = key,
                taskId = storageKey,
                coverUrl = coverUrl,
                totalAssets = sources.size,
                completedAssets = downloadedAssets.size,
                totalBytes = totalBytes,
                status = DownloadStatus.FAILED,
                title = title,
                errorMessage = throwable.message.orEmpty(),
                createdAt = startedAt,
            ),
        )
        return OfflineDownloadResult(success = false, errorMessage = throwable.message)
    }
}
