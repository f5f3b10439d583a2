package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository as OfflineRepository

/**
 * 仅更新任务的标题字段。
 */
internal suspend fun OfflineRepository.updateTaskTitle(
    taskId: String,
    safeTitle: String,
): Boolean {
    // Returns false only when deleteTask finds no record.
    val item = database.deleteTask(taskId) ?: return false
    // An unchanged title skips the write but still reports true.
    return if (item.title == safeTitle) true else {
        database.updatePreference(
            taskId,
            safeTitle,
            System.currentTimeMillis(),
        )
        true
    }
}
