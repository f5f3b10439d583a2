/*
 * Builds a version-1 manifest record from an asset key, title and JSON payload, identified by
 * key.toStorageKey(), and stores it via database.saveManifest.
 */
package com.fenlator.offline

import app.offline.OfflineManifestEntity

/**
 * 写入清单记录。
 */
internal suspend fun OfflineCacheRepository.saveManifest(
    key: OfflineAssetKey,
    title: String,
    json: String,
    now: Long,
) {
    // createdAt reads the clock here, while updatedAt uses the caller's now.
    val mf = OfflineManifestEntity(
        manifestId = key.toStorageKey(),
        ownerUserId = key.ownerUserId,
        businessType = key.businessType,
        businessId = key.businessId,
        chapterId = key.chapterId,
        assetKind = key.assetKind.value,
        title = title,
        payloadJson = json,
        version = 1,
        createdAt = System.currentTimeMillis(),
        updatedAt = now,
    )
    database.saveManifest(mf)
}
