package com.fenlator.offline

import com.fenlator.offline.OfflineAssetKey as CacheKey
import app.offline.OfflineTaskEntity

suspend fun OfflineCacheRepository.readTask(key: CacheKey): OfflineTaskEntity? {
        // Null means no task is stored under this key.
        return database.getByKey(key.toStorageKey())
    }
