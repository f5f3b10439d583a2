package com.fenlator.mvc.comic.player

import androidx.lifecycle.viewModelScope
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineCacheSummary
import com.fenlator.offline.OfflineContentType
import com.fenlator.offline.OfflineDownloadQueue
import com.fenlator.offline.OfflineDownloader
import com.fenlator.offline.OfflineSourceAsset
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The comic reader's offline copies: each chapter's images are one download task of the offline
 * queue, keyed by the comic and the chapter (chapter 0 is the whole comic).
 */

private val comicOfflineStore by lazy { OfflineCacheRepository() }

internal val ComicPlayerViewModel.offlineStore: OfflineCacheRepository get() = comicOfflineStore

internal fun ComicPlayerViewModel.buildChapterTask(businessType: Int, businessId: Long, chapterId: Long?): OfflineAssetKey {
    val id = chapterId?.takeIf { it > 0L } ?: 0L
    return OfflineAssetKey(businessType, businessId, id, if (id > 0L) OfflineContentType.COMIC_CHAPTER else OfflineContentType.COMIC_BOOK)
}

/** The result of caching one chapter, as the reader's toasts tell it. */
data class ChapterDownloadResult(
    val success: Boolean,
    val imageCount: Int = 0,
    val completed: Boolean = false,
    val unavailable: Boolean = false,
    val message: String? = null,
)

/** The query result under the reader's name; a failure carries its message. */
fun OfflineCacheQueryResult(success: Boolean, message: String? = null): ComicOfflineCacheSummaryResult =
    ComicOfflineCacheSummaryResult(success = success, errorMessage = message)

fun OfflineCacheSummary.isDownloadComplete(): Boolean = isCompleted && hasDownloadedData()

internal suspend fun ComicPlayerViewModel.checkOfflineStatus(snapshot: ComicPlayerState, chapterId: Long): OfflineCacheSummary =
    offlineStore.getSummary(buildChapterTask(snapshot.businessType, snapshot.businessId, chapterId))

/**
 * Queues the chapter's images for download, loading the chapter first when its pages are not
 * known yet. A chapter that may not be read is refused.
 */
internal suspend fun ComicPlayerViewModel.cacheChapterImages(snapshot: ComicPlayerState, chapterId: Long): ComicChapterCacheResult {
    if (state.value.contentCache[chapterId]?.images.isNullOrEmpty()) {
        loadChapterPages(chapterId, snapshot)
    }
    val content = state.value.contentCache[chapterId]
    if (content == null || !content.isAllowRead) {
        return ComicChapterCacheResult(success = false, errorMessage = content?.error)
    }
    val assets = content.images.mapIndexedNotNull { index, image ->
        image.url?.takeIf { it.isNotBlank() }?.let { OfflineSourceAsset(it, index, "image/*") }
    }
    val chapter = snapshot.chapters.firstOrNull { it.chapterId == chapterId }
    val title = listOfNotNull(snapshot.detail?.businessName, chapter?.chapterName ?: content.chapterName)
        .filter { it.isNotBlank() }
        .joinToString(" · ")
    // The title and its chapter list are kept with the downloads, so the comic opens offline and its cache row has its name.
    if (snapshot.chapters.isNotEmpty()) saveBookOfflineSnapshotSuspend(snapshot, snapshot.detail, snapshot.detailCount, snapshot.chapters)
    val result = OfflineDownloadQueue.enqueueAssets(
        key = buildChapterTask(snapshot.businessType, snapshot.businessId, chapterId),
        title = title,
        coverUrl = snapshot.detail?.coverImgUrl.orEmpty(),
        assets = assets,
        downloader = OfflineDownloader(offlineStore),
    ) { startBackgroundCache(snapshot) }
    return ComicChapterCacheResult(
        success = result.accepted,
        count = assets.size,
        queued = result.accepted,
        alreadyRunning = result.alreadyRunning,
        errorMessage = result.errorMessage,
    )
}

/** Reads the offline state of the comic's chapters again, so the catalog and the reader show it. */
internal fun ComicPlayerViewModel.startBackgroundCache(snapshot: ComicPlayerState) {
    viewModelScope.launch {
        val states = loadChapterDownloadStates(snapshot)
        if (isSameComic(snapshot)) mutableState.update { it.copy(chapterOfflineCache = states) }
    }
}

/** The offline state of each chapter of the comic that has a download task. */
suspend fun ComicPlayerViewModel.loadChapterDownloadStates(snapshot: ComicPlayerState): Map<Long, ComicChapterOfflineCacheState> {
    val states = HashMap<Long, ComicChapterOfflineCacheState>()
    for (chapter in snapshot.chapters) {
        val id = chapter.chapterId?.takeIf { it > 0L } ?: continue
        val summary = runCatching { checkOfflineStatus(snapshot, id) }.getOrNull() ?: continue
        if (summary.status.isBlank() && summary.assetCount == 0) continue
        states[id] = ComicChapterOfflineCacheState(
            summary.progress, summary.finishedCount, summary.totalCount, summary.downloadedBytes,
            summary.assetCount > 0, summary.hasDownloadedData(),
        )
    }
    return states
}

/** Caches one chapter for the reader's download button. */
suspend fun ComicPlayerViewModel.downloadChapter(snapshot: ComicPlayerState, chapterId: Long, onResult: (ChapterDownloadResult) -> Unit) {
    cacheChapter(snapshot, chapterId) { result ->
        onResult(
            ChapterDownloadResult(
                success = result.success,
                imageCount = result.count,
                completed = result.success && !result.queued,
                unavailable = !result.success && !result.alreadyRunning && result.errorMessage == null,
                message = result.errorMessage,
            ),
        )
    }
}

suspend fun ComicPlayerViewModel.queryOfflineCache(snapshot: ComicPlayerState, chapterId: Long, onResult: (ComicOfflineCacheSummaryResult) -> Unit) =
    LoadOfflineCacheSummaryContinuation(onResult, snapshot, this, chapterId)()

/** Deletes the task's stored files and its task row. */
internal suspend fun OfflineCacheRepository.deleteTask(key: OfflineAssetKey) = removeKeys(key)

val com.fenlator.offline.OfflineDeleteResult.errorMessage: String? get() = message

internal suspend fun ComicPlayerViewModel.checkChapterComplete(snapshot: ComicPlayerState, chapterId: Long): Boolean =
    checkOfflineStatus(snapshot, chapterId).isDownloadComplete()

internal suspend fun ComicPlayerViewModel.cacheChapterImagesInternal(snapshot: ComicPlayerState, chapterId: Long): ComicChapterCacheResult =
    cacheChapterImages(snapshot, chapterId)

/** The number of images queued for the chapter. */
internal val ComicChapterCacheResult.total: Int get() = count
