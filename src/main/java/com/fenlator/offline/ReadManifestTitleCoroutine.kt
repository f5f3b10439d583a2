/*
 * Reads the title of one key's stored manifest.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineAssetKey

suspend fun OfflineCacheRepository.readManifestTitle(key: OfflineAssetKey): String? {

    // orEmpty means the result is never null: a missing manifest or a missing title gives an empty
    // string.
    return database.getManifest(
        ownerUserId = key.ownerUserId,
        businessType = key.businessType,
        businessId = key.businessId,
        chapterId = key.chapterId,
        assetKind = key.assetKind.value

    )?.title.orEmpty()
}
