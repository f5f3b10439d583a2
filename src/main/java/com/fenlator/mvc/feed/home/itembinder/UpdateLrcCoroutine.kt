/*
 * Loads a feed item's subtitles and shows them as lyrics in the item's binding, or shows a short
 * message when there are none or loading fails. The chapter ID from the song's media ID, along
 * with the business ID and type from its metadata, goes into a chapter resource request on the IO
 * dispatcher. If the result has an SRT URL, the text behind it is fetched, its format detected,
 * parsed and turned into lrc text. That text is then saved to a file whose path is handed to
 * loadLrc. The public UpdateLrcCoroutine only forwards to the private extension.
 */
package com.fenlator.mvc.feed.home.itembinder

import android.util.Log
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.storage.saveLrcFile
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import com.fenlator.utils.parseIdFromMediaId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.Song
import app.model2.ChapterResourceBean
import app.model2.ChapterResourceRequestBean
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.ApiException
import top.wangchenyan.common.net.ApiResult
import top.wangchenyan.common.net.toResult

private suspend fun FeedItemBinder.updateLrc(song: Song, binder: FeedItemBinder, binding: ItemFeedBinding) {
    // Any exception thrown inside this block, including the unsupported-format one below, ends in
    // onFailure instead of propagating; a null value means there is nothing to show.
    runCatching {
        // 1. 解析当前剧集ID
        val currentChapterId = song.parseIdFromMediaId()
        checkTagDebug(binder.tag)
        // 2. 请求接口
        val apiResult = withContext(Dispatchers.IO) {
            // 请求前挂起等待
            CommonApp.b().d.h.b()
            val res: ApiResult<ChapterResourceBean> = try {
                DramaApi.getService().getChapterResource(
                    ChapterResourceRequestBean(
                        song.mediaMetadata.getBusinessId(),
                        song.mediaMetadata.getBusinessType(),
                        currentChapterId,
                        "SUBTITLE",
                        "FULL"
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the coroutine is not turned into a
                // failed result.
                throw e
            } catch (e: Throwable) {
                // Every other error is logged and converted into a failure result, so the code
                // after the request handles thrown errors the same way as an unsuccessful reply.
                Log.e("ApiCaller", "request error", e)
                // 将异常转换为失败结果
                ApiException.build(e).toResult()
            }
            val apiConfig = CommonApp.b().d
            // When the result's code is in the config's f collection, a warning is logged and g()
            // is called; the result is still returned unchanged.
            if (res.a() in apiConfig.f) {
                Log.w("ApiCaller", "request auth invalid code=${res.a()}")
                apiConfig.g()
            }
            res
        }
        apiResult.e()
        checkTagDebug(binder.tag)
        if (apiResult.f()) {
            apiResult.c()
            val chapterBean = apiResult.c() as ChapterResourceBean
            chapterBean.resourceUrl?.isBlank()
            chapterBean.hasSrtUrl()
            checkTagDebug(binder.tag)
            if (chapterBean.hasSrtUrl()) {
                val 字幕Url = chapterBean.srtUrl ?: ""
                val srtContent = withContext(Dispatchers.IO) {
                    FetchLrcContent(字幕Url)
                }
                // The format is judged from both the URL and the fetched text; UNKNOWN throws,
                // which leads to the "字幕加载失败" (loading failed) message rather than "暂无字幕" (no
                // subtitles).
                val detectedFormat = binder.detectSubtitleFormat(字幕Url, srtContent)
                when (detectedFormat) {
                    FeedItemBinder.SubtitleFormat.UNKNOWN -> {
                        throw IllegalArgumentException("Unsupported subtitle format")
                    }
                    else -> {}
                }
                // The lrc text built here is the block's value that onSuccess receives.
                val toSrtLrcData = binder.toLrcText(binder.parseSubtitle(srtContent, detectedFormat))
                toSrtLrcData
            } else {
                null
            }
        } else {
            checkTagDebug(binder.tag)
            null
        }
    }.onSuccess { lrcData ->
        if (lrcData != null) {
            // Saving and loading run in onSuccess, outside runCatching, so an exception here is
            // not caught by it and propagates to the caller.
            val saveLrcToFile = withContext(Dispatchers.IO) {
                saveLrcFile(song, lrcData)
            }
            binder.loadLrc(saveLrcToFile.path, binding)
            checkTagDebug(binder.tag)
        } else {
            binder.showLrcMessage("暂无字幕", binding)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        Log.e(binder.tag, "load lrc error", e)
        binder.showLrcMessage("字幕加载失败", binding)
    }
}

/** The name the feed item's bind lambda calls the subtitle update by. */
suspend fun UpdateLrcCoroutine(song: Song, binder: FeedItemBinder, binding: ItemFeedBinding) =
    binder.updateLrc(song, binder, binding)
