/*
 * Loads the stored manifest for one key and parses its JSON payload into the requested class.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineAssetKey

import json.JsonSerializer

suspend fun <T : Any> OfflineCacheRepository.readManifest(
    key: OfflineAssetKey,
    clazz: Class<T>
): T? {

    val entity = database.getManifest(
        ownerUserId = key.ownerUserId,
        businessType = key.businessType,
        businessId = key.businessId,
        chapterId = key.chapterId,
        assetKind = key.assetKind.value
    )
        ?: return null

    // A parse error also returns null, so callers cannot tell it apart from a missing manifest.
    return runCatching {
        JsonSerializer.getInstance().fromJson(clazz, entity.payloadJson)
    }.getOrNull()
}
