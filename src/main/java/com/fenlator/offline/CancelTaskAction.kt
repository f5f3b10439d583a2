/*
 * When invoked, hands its task id to OfflineDownloadQueue.removeJob.
 */
package com.fenlator.offline

/**
 * 由 OfflineDownloadQueue.cancel 启动，取消指定任务。
 */
private class CancelTaskAction(
    private val taskId: String
) {
    suspend operator fun invoke() {
        OfflineDownloadQueue.removeJob(taskId)
    }
}
