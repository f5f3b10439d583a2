/*
 * Caches one chapter's images and reports the outcome through a callback, returning early with the
 * stored asset count when the offline download is already complete.
 */
package com.fenlator.mvc.comic.player

/**
 * 将某一章节的图片资源缓存到本地，便于离线阅读，并把结果交给回调。
 */
internal suspend fun ComicPlayerViewModel.cacheChapter(
    snapshot: ComicPlayerState,
    chapterId: Long,
    onResult: (ComicChapterCacheResult) -> Unit,
) {
    val offlineStatus = checkOfflineStatus(snapshot, chapterId)
    if (offlineStatus.isDownloadComplete()) {
        onResult(ComicChapterCacheResult(success = true, count = offlineStatus.assetCount))
        return
    }
    // Background caching starts before onResult runs.
    onResult(cacheChapterImages(snapshot, chapterId).also { startBackgroundCache(snapshot) })
}
