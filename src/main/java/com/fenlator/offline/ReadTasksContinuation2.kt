/*
 * Fetches the stored task rows for the given task IDs from the database.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

suspend fun OfflineCacheRepository.readTasks(taskIds: List<String>): List<OfflineTaskEntity> {
        return database.getTasksByIds(taskIds)
    }
