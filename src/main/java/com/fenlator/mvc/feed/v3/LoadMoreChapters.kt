/*
 * Loads the page after state's loaded page through loadChapterPage. On success it merges the rows
 * into readyChapterMap, records the new page and total in chapterPageInfoMap, and refreshes the
 * opened card. On failure it only clears the loading flag and refreshes.
 */
package com.fenlator.mvc.feed.v3

import com.fenlator.mvc.feed.v3.FeedV3Fragment.ChapterPageState
import app.model2.MediaChapterBean

internal suspend fun FeedV3Fragment.loadMoreChapterCards(state: ChapterPageState, item: FeedV3ItemBean, businessId: Long, position: Int) {
    val nextPage = state.currentPage + 1
    val result = loadChapterPage(item, businessId, nextPage)
    // The map is read again after the suspending call, since its entry may have changed while
    // waiting. It falls back to the passed state.
    val latestPageInfo = chapterPageInfoMap[businessId] ?: state
    if (result == null) {
        chapterPageInfoMap[businessId] = latestPageInfo.copy(isLoading = false)
        refreshOpenedItem(position, item)
        return
    }
    readyChapterMap[businessId] = (readyChapterMap[businessId].orEmpty() + result.chapters).distinctBy { it.episodeId }
    // result.totalPages never goes below nextPage, because loadChapterPage applies that floor.
    chapterPageInfoMap[businessId] = ChapterPageState(nextPage, result.totalPages, false)
    refreshOpenedItem(position, item)
}

private val ChapterPageState.currentPage: Int get() = loadedPage

private fun ChapterPageState.copy(isLoading: Boolean) = copy(loading = isLoading)

private val FeedV3Fragment.ChapterPageResult.chapters: List<MediaChapterBean> get() = rows

/** Chapters are told apart by their chapter id. */
private val MediaChapterBean.episodeId: Long get() = chapterId
