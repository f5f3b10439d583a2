/*
 * Returns all task headers stored for one owner by delegating to database.getAll.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository

import app.offline.OfflineTaskEntity

/**
 * 从数据库读取某用户的全部离线任务（任务头）。
 */
internal suspend fun OfflineCacheRepository.readTasks(ownerUserId: Long): List<OfflineTaskEntity> {
    return database.getAll(ownerUserId)
}
