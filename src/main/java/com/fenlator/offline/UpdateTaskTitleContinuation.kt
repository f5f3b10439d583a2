package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository

/**
 * 仅更新任务的标题字段。
 */
internal suspend fun OfflineCacheRepository.updateTaskTitle(
    taskId: String,
    safeTitle: String,
): Boolean {
    // Returns false only when no task is stored under taskId.
    val item = database.getByKey(taskId) ?: return false
    // An unchanged title skips the write but still reports true.
    return if (item.title == safeTitle) true else {
        database.renameTask(
            taskId,
            safeTitle,
            System.currentTimeMillis(),
        )
        true
    }
}
