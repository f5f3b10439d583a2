/*
 * Sends a reply to a comment on the view model's drama and returns the outcome as an ApiResult.
 * Any thrown error except cancellation is logged and built into an error result. Every result,
 * success or error, has its code checked against netConfig.f before it is returned, and
 * netConfig.g() runs on a match.
 */
package com.fenlator.mvc.drama.detail.viewmodel

import android.util.Log
import com.fenlator.mvc.drama.DramaApi
import app.model.CommentReplyBo
import java.util.concurrent.CancellationException

suspend fun replyCommentApiCall(
    viewModel: DramaDetailViewModel,
    businessType: Int,
    replyToCommentId: Long,
    content: String
): top.wangchenyan.common.net.ApiResult<Any?> {
    val commonConfig = top.wangchenyan.common.CommonApp.b()
    val config = commonConfig.d
    config.h.b()
    return try {
        // An id of zero or below is sent as null, so 0 becomes null while 42 stays 42.
        DramaApi.ServiceHolder.getService().replyComment(
            CommentReplyBo(businessType, viewModel.dramaId, replyToCommentId.takeIf { it > 0 }, content)
        )
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine stops, instead of being logged and turned into an
        // error result.
        throw e
    } catch (t: Throwable) {
        Log.e("ApiCaller", "request error", t)
        top.wangchenyan.common.net.ApiException.build(t).w()
    }.also {
        // Codes in this set mean the login is no longer valid.
        val netConfig = top.wangchenyan.common.CommonApp.b().d
        if (it.a() in netConfig.f) {
            Log.w("ApiCaller", "request auth invalid code=${it.a()}")
            netConfig.g()
        }
    }
}
