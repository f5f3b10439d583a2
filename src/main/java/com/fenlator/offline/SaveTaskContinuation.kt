package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository

import app.offline.OfflineTaskEntity

/**
 * 写入（新建或覆盖）一个任务头。
 */
internal suspend fun OfflineCacheRepository.saveTask(task: OfflineTaskEntity) {
    // 已有记录时，新任务中未填写的字段沿用旧值
    val prev = database.getByKey(task.taskId)
    val effective = if (prev == null) {
        task
    } else {
        // A non-positive owner, zero priority or blank cover falls back to prev; createdAt always
        // stays prev's and completedAt is taken from the new task.
        task.copy(
            ownerUserId = task.ownerUserId.takeIf { it > 0 } ?: prev.ownerUserId,
            priority = if (task.priority != 0) task.priority else prev.priority,
            coverUrl = task.coverUrl.ifBlank { prev.coverUrl },
            createdAt = prev.createdAt,
            completedAt = task.completedAt,
        )
    }
    database.saveTask(effective)
}
