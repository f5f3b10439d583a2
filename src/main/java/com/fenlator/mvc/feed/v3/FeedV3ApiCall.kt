package com.fenlator.mvc.feed.v3

import android.util.Log
import app.model2.ChapterResourceBean
import app.model2.ChapterResourceRequestBean
import app.model2.MediaChapterPageData
import com.fenlator.mvc.drama.DramaApi
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.ApiException
import top.wangchenyan.common.net.ApiResult
import top.wangchenyan.common.net.toResult

/**
 * The feed's server calls: the feed pages, more chapters of a feed title, a chapter's resources and
 * the action reports. A failed request comes back as an error result, never as an exception.
 */
object FeedV3ApiCall {

    suspend fun getData(params: Map<String, String>): ApiResult<FeedV3PageData> = getDataApiCall(params)

    /** One page of [businessId]'s chapters; [mainChapter] asks for the main chapters only. */
    suspend fun getMoreChapterList(pageSize: Int, pageNum: Int, businessId: Long, mainChapter: Boolean): ApiResult<MediaChapterPageData> =
        call { DramaApi.getService().getChapterList(businessId, null, pageNum, pageSize, mainChapter = mainChapter) }

    /** The resources (audio, subtitles) of the chapter [chapterId] of an audio drama. */
    suspend fun getChapterResource(chapterId: Long): ApiResult<ChapterResourceBean> =
        call {
            DramaApi.getService().getChapterResource(
                ChapterResourceRequestBean(businessId = 0L, businessType = 1, chapterId = chapterId, resourceType = "SUBTITLE", accessMode = "FULL")
            )
        }

    /**
     * Reports a feed event of a title: the event's first number is the chapter, the second a
     * position or duration in milliseconds, the decimal a progress.
     */
    suspend fun reportAction(
        batchId: String?,
        businessId: Long?,
        businessType: Int?,
        event: String,
        eventDouble1: Double?,
        eventLong1: Long?,
        eventLong2: Long?,
        dedupId: String?,
        nextToken: String?,
        protocolVersion: String?,
        requestId: String?,
        sessionId: String?,
    ): ApiResult<Unit> = call {
        FeedApi.api.action(
            FeedV3ActionBody(
                feedId = dedupId,
                action = event,
                contentType = null,
                businessType = businessType,
                businessId = businessId,
                chapterId = eventLong1,
                durationMs = eventLong2,
                progress = eventDouble1,
                deviceId = null,
                batchId = batchId,
                strategyVersion = nextToken,
            )
        )
    }

    private suspend fun <T> call(block: suspend () -> ApiResult<T>): ApiResult<T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            ApiException.build(e).toResult()
        }
}

/* The tracking fields the server sends with each feed item, read from its tracking map. */
internal val Map<String, Any?>?.batchId: String? get() = this?.get("batchId")?.toString()
internal val Map<String, Any?>?.dedupId: String? get() = this?.get("dedupId")?.toString()
internal val Map<String, Any?>?.nextToken: String? get() = this?.get("nextToken")?.toString()
internal val Map<String, Any?>?.requestId: String? get() = this?.get("requestId")?.toString()
internal val Map<String, Any?>?.sessionId: String? get() = this?.get("sessionId")?.toString()
