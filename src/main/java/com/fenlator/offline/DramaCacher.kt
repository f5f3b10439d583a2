/*
 * Turns audio-drama chapters into offline download jobs. cacheDrama checks one chapter's ids and
 * read permission, resolves its audio URL, enqueues it as a single asset with
 * OfflineDownloadQueue, and maps the queue's answer to a DramaCacheOutcome. cacheDramas runs
 * cacheDrama over a list with one shared repository and downloader, and tallies the outcomes into
 * counts. launchDramaCache starts one chapter's work inside a lifecycle coroutine.
 */
package com.fenlator.offline

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.model2.MediaChapterBean

/**
 * 广播剧章节音频的离线缓存入队。
 */
object DramaCacher {

    /**
     * Each outcome maps to exactly one counter in DramaBatchCacheResult; Failed carries the
     * message from the id check or from the queue, which may be null.
     */
    sealed class DramaCacheOutcome {
        object Queued : DramaCacheOutcome()
        object AlreadyQueued : DramaCacheOutcome()
        object EmptyText : DramaCacheOutcome()
        object NoPermission : DramaCacheOutcome()
        data class Failed(val message: String?) : DramaCacheOutcome()
    }

    /**
     * Counts from one cacheDramas call; because every item increments exactly one field, the five
     * fields always sum to the size of the list passed in.
     */
    data class DramaBatchCacheResult(
        val queuedCount: Int,
        val alreadyQueuedCount: Int,
        val skippedCount: Int,
        val failedCount: Int,
        val noPermissionCount: Int
    )

    /**
     * The outcome is shown as a toast (cacheEpisode), and each call builds its own repository and downloader.
     */
    fun launchDramaCache(context: Context, scope: LifecycleCoroutineScope, item: MediaChapterBean) {
        val repository = OfflineCacheRepository()
        val downloader = OfflineDownloader(repository)
        scope.launch {
            cacheEpisode(context, item, repository, downloader)
        }
    }

    suspend fun cacheDramas(
        context: Context,
        items: List<MediaChapterBean>,
        repository: OfflineCacheRepository,
        downloader: OfflineDownloader
    ): DramaBatchCacheResult {
        var queued = 0
        var alreadyQueued = 0
        var skipped = 0
        var failed = 0
        var noPermission = 0
        // Items are processed one after another, so each enqueue returns before the next chapter's
        // URL is resolved; three chapters where one resolves to a blank URL and the queue accepts
        // the other two give queued 2 and skipped 1.
        items.forEach { item ->
            when (cacheDrama(context, item, repository, downloader)) {
                DramaCacheOutcome.Queued -> queued++
                DramaCacheOutcome.AlreadyQueued -> alreadyQueued++
                DramaCacheOutcome.EmptyText -> skipped++
                DramaCacheOutcome.NoPermission -> noPermission++
                is DramaCacheOutcome.Failed -> failed++
            }
        }
        return DramaBatchCacheResult(queued, alreadyQueued, skipped, failed, noPermission)
    }

    suspend fun cacheDrama(
        context: Context,
        item: MediaChapterBean,
        repository: OfflineCacheRepository,
        downloader: OfflineDownloader
    ): DramaCacheOutcome {
        val businessId = item.businessId
        val chapterId = item.chapterId
        // The key ties the asset to this chapter by business id, chapter id and the DRAMA_AUDIO
        // kind, and the completion listener reuses it.
        val key = OfflineAssetKey(
            businessType = 1,
            businessId = businessId,
            chapterId = chapterId,
            assetKind = OfflineContentType.DRAMA_AUDIO
        )
        // Ids of zero or below fail before the permission check, so a chapter with chapterId 0
        // returns Failed even when reading is allowed.
        if (businessId <= 0L || chapterId <= 0L) {
            return DramaCacheOutcome.Failed(context.getString(R.string.offline_missing_business_chapter_key))
        }
        if (!item.isAllowRead) {
            return DramaCacheOutcome.NoPermission
        }
        val text = resolveTextContent(item)
        // A blank URL is reported as EmptyText rather than Failed, so cacheDramas counts it as
        // skipped.
        if (text.isBlank()) return DramaCacheOutcome.EmptyText
        // Only null falls through to the next choice, so an empty chapterName is kept as the
        // title.
        val title = item.chapterName
            ?: item.name
            ?: context.getString(R.string.offline_chapter_title)
        // The resolved audio URL is the only asset, with a wildcard audio MIME type.
        val textAsset = OfflineSourceAsset(
            sourceUrl = text,
            sortIndex = 0,
            mimeType = "audio/*"
        )
        // Captures key, title, item and URL, so enqueueEpisodeResult receives this chapter's data
        // when the queue reports the download result.
        val listener: suspend (OfflineDownloadResult) -> Unit = { enqueueEpisodeResult(it, repository, key, title, item, text) }
        val result = OfflineDownloadQueue.enqueueAssets(
            key = key,
            title = title,
            coverUrl = item.coverImgUrl,
            assets = listOf(textAsset),
            downloader = downloader,
            onCompleted = listener
        )
        // accepted is checked first, so a result that also has alreadyRunning set counts as
        // Queued; when neither flag is set, the queue's error message goes into Failed.
        return when {
            result.accepted -> DramaCacheOutcome.Queued
            result.alreadyRunning -> DramaCacheOutcome.AlreadyQueued
            else -> DramaCacheOutcome.Failed(result.errorMessage)
        }
    }

    /**
     * 章节自带url不为空时直接使用，否则限时10秒获取音频地址；超时或失败时返回空串。
     */
    suspend fun resolveTextContent(item: MediaChapterBean): String {
        val ready = item.url
        if (!ready.isNullOrBlank()) return ready
        val businessId = item.businessId
        val chapterId = item.chapterId
        // A blank URL from resolveSourceUrl2 becomes null, the same as a timeout, and orEmpty then
        // turns both into the empty string that cacheDrama reports as EmptyText.
        return withTimeoutOrNull(10_000L) {
            resolveSourceUrl2(item).ifBlank { null }
        }.orEmpty()
    }
}
