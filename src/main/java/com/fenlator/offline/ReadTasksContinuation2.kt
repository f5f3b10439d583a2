package com.fenlator.offline

suspend fun OfflineCacheRepository.readTasks(ids: List<String>): List<OfflineTaskEntity> {
        // All requested ids are fetched in one database call.
        return database.getTasks(ids)
    }
