package com.fenlator.offline

import app.offline.OfflineTaskEntity

/** The key of the item a task stores; null when its asset kind is unknown. */
fun OfflineTaskEntity.toOfflineItem(): OfflineAssetKey? {
    val type = OfflineContentType.values().firstOrNull { it.value == assetKind } ?: return null
    return OfflineAssetKey(ownerUserId, businessType, businessId, chapterId, type)
}

/** True for a chapter of a title stored under its business type's own kind: audio, novel text or comic pages. */
fun OfflineTaskEntity.isChapterDownload(): Boolean {
    if (businessId <= 0L || chapterId <= 0L) return false
    return (businessType == 1 && assetKind == OfflineContentType.DRAMA_AUDIO.value) ||
        (businessType == 2 && assetKind == OfflineContentType.NOVEL_CHAPTER.value) ||
        (businessType == 3 && assetKind == OfflineContentType.COMIC_CHAPTER.value)
}
