/*
 * Runs one text-asset offline task inside a coroutine. It stores a PENDING task row and calls
 * OfflineDownloadQueue.waitForWifi. It then lets runTask execute a block that validates the key
 * and content and writes the text on the IO dispatcher. The resulting OfflineDownloadResult goes
 * to onCompleted. Afterwards, the entry in OfflineDownloadQueue.tasks is dropped only if it still
 * belongs to the running Job.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/** 文本资源的离线任务：先登记任务，再在队列中保存文本，结束时移除任务。 */
internal class EnqueueTextAssetJob(
    private val repository: OfflineCacheRepository,
    private val taskId: String,
    private val key: OfflineAssetKey,
    private val title: String,
    private val textAsset: OfflineTextAsset,
    private val onCompleted: suspend (OfflineDownloadResult) -> Unit
) {
    suspend operator fun invoke() {
        try {
            // One timestamp fills both createdAt and updatedAt, so a new row's two times are
            // equal.
            val now = System.currentTimeMillis()
            // The row describes a single file (totalCount 1, nothing finished) with an empty
            // cover, matching the empty cover and count 1 passed to waitForWifi below.
            repository.saveTask(
                OfflineTaskEntity(
                    taskId = taskId,
                    ownerUserId = key.ownerUserId,
                    businessType = key.businessType,
                    businessId = key.businessId,
                    chapterId = key.chapterId,
                    assetKind = key.assetKind.value,
                    title = title,
                    coverUrl = "",
                    status = "PENDING",
                    progress = 0,
                    totalCount = 1,
                    finishedCount = 0,
                    downloadedBytes = 0L,
                    createdAt = now,
                    updatedAt = now,
                    completedAt = null
                )
            )
            OfflineDownloadQueue.waitForWifi(key, title, "", 1, repository)
            val result = OfflineDownloadQueue.runTask(taskId, repository) {
                val content = textAsset.content
                val fileName = textAsset.fileName
                // The checks run inside the runTask block, so an invalid key or blank content
                // becomes a failed result handed to onCompleted rather than an exception.
                if (!OfflineCacheRepository.isValidKey(key)) {
                    OfflineDownloadResult(false, errorMessage = "invalid offline key")
                } else if (content.isBlank()) {
                    OfflineDownloadResult(false, errorMessage = "empty content")
                } else {
                    // Only the file write moves to the IO dispatcher, and saveTextAsset's return
                    // value becomes the block's result.
                    withContext(Dispatchers.IO) {
                        repository.saveTextAsset(
                            key = key,
                            fileName = fileName,
                            content = content,
                            mimeType = "text/plain",
                            title = title
                        )
                    }
                }
            }
            // onCompleted runs before the finally block, so the task entry is still registered
            // while the callback executes.
            onCompleted(result)
        } finally {
            // The task is removed even if saving, waiting, the callback or cancellation throws,
            // but only while this job still owns the key, so a job queued again keeps its entries.
            val self = coroutineContext[Job]
            // The current Job is compared by identity while holding the map's lock, and removeTask
            // is called after that lock is released.
            if (synchronized(OfflineDownloadQueue.tasks) { OfflineDownloadQueue.tasks[taskId] === self }) {
                OfflineDownloadQueue.removeTask(taskId)
            }
        }
    }
}
