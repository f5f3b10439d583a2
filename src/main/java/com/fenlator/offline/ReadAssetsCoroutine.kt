/*
 * Returns the database's asset rows for one offline asset key, passing the asset kind as its
 * stored value.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineAssetKey

import app.offline.OfflineAssetEntity

suspend fun OfflineCacheRepository.readAssets(key: OfflineAssetKey): List<OfflineAssetEntity> {

    return database.getAssets(
        ownerUserId = key.ownerUserId,
        businessType = key.businessType,
        businessId = key.businessId,
        chapterId = key.chapterId,
        assetKind = key.assetKind.value

    )
}
