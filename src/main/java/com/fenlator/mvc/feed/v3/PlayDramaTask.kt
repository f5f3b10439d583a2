/*
 * Loads the first page of up to 20 chapters for a drama card. If the result is still wanted, it
 * stores the chapters and page count on the fragment, replaces the player queue and starts
 * playback. The showPayGuideOnDenied flag decides whether a stale result is still applied and
 * whether a failure shows a toast. The private extensions below map fragment members to the names
 * this flow uses. When more pages exist, they are appended in a separate coroutine after playback
 * starts.
 */
package com.fenlator.mvc.feed.v3

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.model2.MediaChapterPageData
import app.model2.MediaChapterBean
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.utils.songToMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiErrors
import java.util.concurrent.CancellationException
import com.blankj.utilcode.util.ToastUtils
import top.wangchenyan.common.net.toResult

/**
 * 获取剧集列表并准备播放。
 */
private suspend fun playDramaTask(
    fragment: FeedV3Fragment,
    item: FeedV3ItemBean,
    position: Int,
    businessId: Long,
    action: String?,
    requestSeq: Int,
    showPayGuideOnDenied: Boolean
) {
    // 1. 获取第一页章节
    val apiResult = withContext(Dispatchers.IO) {
        // Waits on the gate, requests the chapter list, maps errors and checks auth codes,
        // following the same steps as getDataApiCall.
        withContext(Dispatchers.IO) {
            val cfg = CommonConfig.instance.apiConfig
            cfg.gate.awaitReady()
            val result = runCatching {
                DramaApi.getService().getChapterList(
                    bookId = businessId,
                    bookType = item.businessType ?: 1,
                    page = 1,
                    pageSize = 20
                )
            }.getOrElse { error ->
                if (error is CancellationException) {
                    // Rethrown so that cancelling the coroutine is not turned into a failed
                    // result.
                    throw error
                }
                Log.e("ApiCaller", "request error", error)
                ApiErrors.mapper.map(error).toResult()
            }
            val authInvalidCodes = cfg.authInvalidCodes
            if (result.code() in authInvalidCodes) {
                Log.w("ApiCaller", "request auth invalid code=${result.code()}")
                cfg.onAuthInvalid()
            }
            result
        }
    }

    // 2. 检查请求是否仍然有效
    if (!showPayGuideOnDenied && !fragment.isRequestCurrent(position, businessId, requestSeq)) {
        return
    }

    // 3. 处理结果
    if (!apiResult.isSuccess) {
        // A failure shows a toast only when the flag is true. The server message is used, or a
        // fixed text when the message is blank.
        if (showPayGuideOnDenied) {
            val message = apiResult.message
            ToastUtils.showShort(
                if (message.isNullOrBlank()) "剧集加载失败，请稍后再试" else message
            )
        }
        return
    }
    
    val result = apiResult.data as MediaChapterPageData
    val chapters = result.rows ?: emptyList()
    if (chapters.isEmpty()) {
        if (showPayGuideOnDenied) {
            ToastUtils.showShort("暂无可播放剧集")
        }
        return
    }

    // 4. 解析结果并更新状态
    val total = result.total
    val pageSize = 20
    // Ceiling division: total 45 gives (45 + 19) / 20 = 3 pages. A total of 0 gives 0, which is
    // raised to 1.
    val resolvedPageCount = ((total + pageSize - 1) / pageSize).coerceAtLeast(1)
    fragment.chaptersByBusinessId[businessId] = chapters
    // Records page 1 as loaded, out of the resolved page count, with no load in progress.
    fragment.pageStateByBusinessId[businessId] = FeedV3Fragment.PageState(1, resolvedPageCount, false)
    fragment.refreshItemAt(position, item)

    val pageResult = fragment.buildChapterPageResult(chapters)
    // When no playback plan can be built and the flag is true, the card is updated with the first
    // chapter's permission and playback does not start.
    if (pageResult == null) {
        if (showPayGuideOnDenied) {
            val firstChapter = chapters.first()
            val latestItem = item.copy(permission = firstChapter.permission)
            fragment.setItemAt(position, latestItem)
        }
        return
    }

    // 5. 再次确认请求状态
    if (!showPayGuideOnDenied && !fragment.isRequestCurrent(position, businessId, requestSeq)) {
        return
    }

    // 6. 启动列表播放
    val firstChapter = pageResult.chapters.first()
    fragment.clearPlaybackQueue()
    // Playback starts at 0 unless the first chapter is not allowed and is a trial chapter. For
    // example, a locked trial chapter with tryListenTime 30000 starts at 30000.
    val targetPos = if (firstChapter.isAllowRead || !fragment.isTrialChapter(firstChapter)) 0L else firstChapter.tryListenTime
    fragment.playerController.seekTo(targetPos)
    fragment.playerController.replaceAll(
        songList = pageResult.chapters.map { it.songToMediaItem() },
        song = firstChapter.songToMediaItem(),
        positionMs = targetPos
    )
    fragment.playingBusinessId = businessId
    // Passing null marks the chapter the player reports as the playing one on the card.
    fragment.resetPlaybackTarget(null)

    // 7. 记录试看状态并上报播放事件
    val trialChapter = pageResult.trialChapter
    if (trialChapter != null) {
        val trialStartEvent =
            trialChapter.chapterId == firstChapter.chapterId && showPayGuideOnDenied
        fragment.playingItem = item.copy(
            permission = trialChapter.permission
        )
        fragment.playingPosition = position
        fragment.trackPlay(
            item = item,
            action = when {
                trialStartEvent -> "trial_start"
                trialChapter.chapterId == firstChapter.chapterId -> "auto_trial_start"
                else -> action
            }
        )
    } else {
        // Without a trial chapter, the playing item is cleared and the position is reset to -1.
        fragment.playingItem = null
        fragment.playingPosition = -1
        fragment.trackPlay(
            item = item,
            action = action
        )
    }

    // 8. 如果有后续章节，异步追加到播放队列
    if (pageResult.canAppend && resolvedPageCount > 1) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.appendRemainingChapters(
                item = item,
                position = position,
                businessId = businessId,
                pageCount = resolvedPageCount,
                requestSeq = requestSeq
            )
        }
    }
}

/**
 * Maps this flow's parameter names to the DramaApi request parameters.
 */
private suspend fun DramaApi.getChapterList(bookId: Long, bookType: Int, page: Int, pageSize: Int) =
    getChapterList(id = bookId, businessType = bookType, pageNum = page, pageSize = pageSize)

private val FeedV3Fragment.pageStateByBusinessId get() = chapterPageInfoMap

/**
 * Builds a ChapterPageState from the loaded page, the total page count and the loading flag, in
 * that order.
 */
private fun FeedV3Fragment.Companion.PageState(loadedPage: Int, totalPages: Int, loading: Boolean) =
    FeedV3Fragment.ChapterPageState(loadedPage, totalPages, loading)

private fun FeedV3Fragment.refreshItemAt(position: Int, item: FeedV3ItemBean) = refreshOpenedItem(position, item)

private fun FeedV3Fragment.setItemAt(position: Int, item: FeedV3ItemBean) = updateItem(position, item)

private val FeedV3Fragment.DramaPlaybackPlan.canAppend: Boolean get() = canAppendMore

private fun FeedV3Fragment.clearPlaybackQueue() = playerController.clearPlaylist()

private fun FeedV3Fragment.isTrialChapter(chapter: MediaChapterBean) = FeedV3Fragment.isTrialChapter(chapter)

/**
 * Reads and writes the fragment's currentBusinessId.
 */
private var FeedV3Fragment.playingBusinessId: Long?
    get() = currentBusinessId
    set(value) { currentBusinessId = value }

/** Marks the chapter the player is on in its card; null: the one the player reports. */
private fun FeedV3Fragment.resetPlaybackTarget(chapterId: Long?) = updatePlayingChapter(chapterId)

/**
 * Reads and writes the fragment's pendingIndex.
 */
private var FeedV3Fragment.playingPosition: Int
    get() = pendingIndex
    set(value) { pendingIndex = value }

/** The play event of [item]; a start without an action name is not reported. */
private fun FeedV3Fragment.trackPlay(item: FeedV3ItemBean, action: String?) {
    if (action != null) reportAction(item, action)
}

/**
 * Passes the arguments to appendRemainingDramaChapters in its own order: page count, business id,
 * position, item, sequence number.
 */
private suspend fun FeedV3Fragment.appendRemainingChapters(item: FeedV3ItemBean, position: Int, businessId: Long, pageCount: Int, requestSeq: Int) =
    appendRemainingDramaChapters(pageCount, businessId, position, item, requestSeq)
