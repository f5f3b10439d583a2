/*
 * Requests a chapter's audio resource from the drama service for a media item and returns it as an
 * ApiResult. The business id and business type come from the item's metadata, and the chapter id
 * is passed in. Any failure other than cancellation is logged and turned into an error result
 * instead of being thrown. When result.a() is listed in config.f, the code logs it and calls
 * config.g(). PlayUrlApi gives the rest of the package access to this private function.
 */
package com.fenlator.service

import android.util.Log
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import androidx.media3.common.MediaItem
import app.model2.ChapterResourceBean
import top.wangchenyan.common.net.toResult
import app.model2.ChapterResourceRequestBean
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.ApiException
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException

//请求播放地址
private suspend fun fetchPlayUrlCoroutine(song: MediaItem, id: Long): ApiResult<ChapterResourceBean> {
    CommonApp.b().d.h()
    val result: ApiResult<ChapterResourceBean> = try {
        val service = DramaApi.getService()
        val businessId = song.mediaMetadata.getBusinessId()
        val businessType = song.mediaMetadata.getBusinessType()
        service.getChapterResource(
            ChapterResourceRequestBean(
                businessId = businessId,
                businessType = businessType,
                chapterId = id,
                resourceType = "AUDIO",
                accessMode = "AUTO"
            )
        )
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops, because the Throwable
        // catch below would otherwise swallow it.
        throw ex
    } catch (ex: Throwable) {
        Log.e("ApiCaller", "request error", ex)
        ApiException.build(ex).toResult()
    }

    val config = CommonApp.b().d
    if (result.a() in config.f) {
        Log.e(
            "ApiCaller",
            "request auth invalid code=${result.a()}"
        )
        config.g()
    }
    return result
}

/** The play-URL request that SongUrlResolver makes: the chapter's audio resource from the server. */
internal object PlayUrlApi {
    suspend fun fetchPlayUrl(song: MediaItem, id: Long): ApiResult<ChapterResourceBean> = fetchPlayUrlCoroutine(song, id)
}
