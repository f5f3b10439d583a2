/*
 * Removes a queued download task from OfflineDownloadQueue by its id.
 */
package com.fenlator.offline

suspend fun removeJob(taskId: String) {
    OfflineDownloadQueue.removeTask(taskId)
}
