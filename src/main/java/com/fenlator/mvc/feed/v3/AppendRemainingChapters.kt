package com.fenlator.mvc.feed.v3

import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.mvc.feed.v3.FeedV3Fragment.ChapterPageInfo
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
    // Page 1 is not fetched here. When totalPages is below 2 the range is empty and nothing is
    // requested.
    for (p in 2..totalPages) {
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

        // Checked again after the suspending call, because the request can go stale while the page
        // is loading.
        if (!isRequestCurrent(position, businessId, requestSeq)) return
        val chapters = result.getDataOrThrow().chapters.orEmpty()
        if (chapters.isEmpty()) return

        readyChapterMap[businessId] =
            (readyChapterMap[businessId].orEmpty() + chapters).distinctBy { it.episodeId }
        chapterPageInfoMap[businessId] = ChapterPageInfo(p, totalPages, false)

        refreshOpenedItem(position, item)

        // Collect the leading run of chapters to queue; stop at the first chapter that is not free.
        val playable = mutableListOf<MediaChapterBean>()
        var lockedChapter: MediaChapterBean? = null
        var reachedEnd = true
        for (chapter in chapters) {
            if (!chapter.isLocked) {
                playable.add(chapter)
                continue
            }
            // A locked chapter is queued only if it is ready to play. Either way, the first locked
            // chapter ends the scan.
            if (chapter.isReadyToPlay()) {
                playable.add(chapter)
                lockedChapter = chapter
            }
            reachedEnd = false
            break
        }

        if (playable.isNotEmpty()) {
            getPlayerController().setQueue(playable.map { it.songToMediaItem() })
        }

        if (lockedChapter != null) {
            playerState = item.copy(permission = lockedChapter.permission)
            currentRequestPosition = position
            return
        }

        // Only a page whose chapters were all unlocked lets the loop go on to the next page.
        if (!reachedEnd) return
    }
}
