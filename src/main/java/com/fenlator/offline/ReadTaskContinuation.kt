package com.fenlator.offline

suspend fun OfflineCacheRepository.readTask(key: CacheKey): OfflineTaskEntity? {
        // Null means no task is stored under this key.
        return database.getTask(key.toStorageKey())
    }
