/*
 * Requests the full subtitle resource for the chapter that a media item stands for. Business id
 * and type come from the item's metadata and the chapter id from its media id. Request errors
 * other than cancellation become an error result. The auth-invalid handler is called when the code
 * is in the configured set.
 */
package com.fenlator.mvc.feed.v3

import android.util.Log
import androidx.media3.common.MediaItem
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import com.fenlator.utils.parseIdFromMediaId
import app.model2.ChapterResourceRequestBean
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiErrorHelper
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException

class SubtitleApiCall(private val song: MediaItem) {
    suspend fun call(): ApiResult<*> {
        CommonConfig.get().api.beforeRequest()
        val result: ApiResult<*> = try {
            // subType and subSrcType are fixed, so only the full subtitle is requested.
            DramaApi.getService().getChapterResource(
                ChapterResourceRequestBean(
                    businessId = song.mediaMetadata.getBusinessId(),
                    callFrom = song.mediaMetadata.getBusinessType(),
                    chapterId = song.parseIdFromMediaId(),
                    subType = "SUBTITLE",
                    subSrcType = "FULL",
                )
            )
        } catch (e: CancellationException) {
            // Cancellation propagates so the calling coroutine stops rather than getting an error
            // result.
            throw e
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            // Other failures are logged and wrapped, so call() returns a result unless cancelled.
            ApiResult.error<Any?>(ApiErrorHelper.parseException(e))
        }
        // Codes that mean the login is no longer valid trigger the auth-invalid handler
        val api = CommonConfig.get().api
        if (result.code in api.authInvalidCodes) {
            Log.e("ApiCaller", "request auth invalid code=${result.code}")
            api.onAuthInvalid()
        }
        return result
    }
}

/** The chapter resource request under the names this call gives its fields. */
private fun ChapterResourceRequestBean(businessId: Long, callFrom: Int, chapterId: Long, subType: String, subSrcType: String) =
    ChapterResourceRequestBean(businessId, callFrom, chapterId, subType, subSrcType)
