package com.fenlator.offline

suspend fun OfflineRepository.readManifestTitle(key: CacheKey): String? {

    // A missing manifest and a null title both give an empty string, so this never returns null.
    return database.findManifest(
        ownerUserId = key.ownerUserId,
        businessType = key.businessType,
        businessId = key.businessId,
        chapterId = key.chapterId,
        assetKind = key.assetKind.storageValue()

    )?.title.orEmpty()
}
