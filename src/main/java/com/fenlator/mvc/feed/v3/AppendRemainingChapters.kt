/*
 * Fetches chapter pages 2 through totalPages one at a time on the IO dispatcher. Each page is
 * merged into readyChapterMap under businessId, its progress is recorded in chapterPageInfoMap,
 * and the opened card is refreshed. The page's leading playable chapters are then handed to the
 * player controller as a queue. Fetching stops when the request is no longer current, a call
 * fails, a page comes back empty, or a chapter that is not free appears. A trial chapter also sets
 * playerState and currentRequestPosition.
 */
package com.fenlator.mvc.feed.v3

import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.DramaApi
import app.model2.MediaChapterBean
import app.model2.MediaChapterPageData
import com.fenlator.mvc.feed.v3.FeedV3Fragment.ChapterPageState
import com.fenlator.utils.songToMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.wangchenyan.common.net.apiCall

internal suspend fun FeedV3Fragment.appendRemainingDramaChapters(
    totalPages: Int,
    businessId: Long,
    position: Int,
    item: FeedV3ItemBean,
    requestSeq: Int,
) {
    // When totalPages is below 2 the range is empty, so nothing is fetched.
    for (p in 2..totalPages) {
        // The request is checked before each call and again after it. A newer request for this
        // position may have started while waiting, and in that case the result is dropped without
        // touching the maps.
        if (!isRequestCurrent(position, businessId, requestSeq)) return
        val result = withContext(Dispatchers.IO) {
            apiCall {
                DramaApi.getService().getChapterList(
                    mediaId = businessId,
                    mediaType = item.mediaType ?: 1,
                    pageNo = p,
                    pageSize = 20,
                    t = System.currentTimeMillis(),
                )
            }
        }
        if (!result.isSuccess) {
            checkTagDebug(TAG)
            return
        }

        if (!isRequestCurrent(position, businessId, requestSeq)) return
        val chapters = result.getDataOrThrow().chapters.orEmpty()
        if (chapters.isEmpty()) return

        // distinctBy keeps the first copy of each chapterId, so an already loaded chapter keeps
        // its entry when a later page repeats it.
        readyChapterMap[businessId] =
            (readyChapterMap[businessId].orEmpty() + chapters).distinctBy { it.episodeId }
        // Records page p as loaded and not loading.
        chapterPageInfoMap[businessId] = ChapterPageState(p, totalPages, false)

        refreshOpenedItem(position, item)

        // Collect the leading run of chapters to queue; stop at the first chapter that is not free.
        val playable = mutableListOf<MediaChapterBean>()
        var lockedChapter: MediaChapterBean? = null
        var reachedEnd = true
        // For a page [free, free, trial, free], three chapters are queued and lockedChapter
        // becomes the trial one. For [free, locked non-trial], one chapter is queued and
        // reachedEnd turns false.
        for (chapter in chapters) {
            if (!chapter.isLocked) {
                playable.add(chapter)
                continue
            }
            if (chapter.isReadyToPlay()) {
                playable.add(chapter)
                lockedChapter = chapter
            }
            reachedEnd = false
            break
        }

        if (playable.isNotEmpty()) {
            // The queue is built from this page's playable chapters only.
            getPlayerController().setQueue(playable.map { it.songToMediaItem() })
        }

        // A trial chapter ends the fetching and stores its permission in playerState.
        if (lockedChapter != null) {
            playerState = item.copy(permission = lockedChapter.permission)
            currentRequestPosition = position
            return
        }

        // reachedEnd stays true only when every chapter on the page was free, and only then is the
        // next page fetched.
        if (!reachedEnd) return
    }
}

private val FeedV3Fragment.TAG: String? get() = FeedV3Fragment::class.simpleName

/** A feed card's title kind (1 audio drama, 2 novel, 3 comic). */
private val FeedV3ItemBean.mediaType: Int? get() = businessType

private suspend fun DramaApi.getChapterList(mediaId: Long, mediaType: Int, pageNo: Int, pageSize: Int, t: Long) =
    getChapterList(id = mediaId, businessType = mediaType, pageNum = pageNo, pageSize = pageSize, serverTime = t)

private val MediaChapterPageData.chapters: List<MediaChapterBean>? get() = rows

private val MediaChapterBean.episodeId: Long get() = chapterId

/** A chapter the user may not play in full. */
private val MediaChapterBean.isLocked: Boolean get() = !isAllowRead

/** A locked chapter that still plays as a trial. */
private fun MediaChapterBean.isReadyToPlay(): Boolean = FeedV3Fragment.isTrialChapter(this)
