/*
 * Looks up the stored task row by the key's storage key, giving null when no row matches.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineAssetKey
import app.offline.OfflineTaskEntity

suspend fun OfflineCacheRepository.readTask(key: OfflineAssetKey): OfflineTaskEntity? {
        return database.getByKey(key.toStorageKey())
    }
