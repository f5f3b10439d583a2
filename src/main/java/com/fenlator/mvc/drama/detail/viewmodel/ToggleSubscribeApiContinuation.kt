/*
 * Sends a save-or-cancel subscribe request for the drama's businessId and returns the subscribe
 * status wrapped in an ApiResult. Errors other than cancellation are logged and built into an
 * error result. Any result whose code is in netConfig.f makes netConfig.g() run before the result
 * reaches the caller.
 */
package com.fenlator.mvc.drama.detail.viewmodel

import android.util.Log
import app.model2.MediaBean
import com.fenlator.mvc.mine.subscribe.SubscribeApi
import com.fenlator.mvc.mine.subscribe.SubscribeSaveBody
import java.util.concurrent.CancellationException

suspend fun toggleSubscribeApiCall(businessType: Int, dramaInfo: MediaBean): top.wangchenyan.common.net.ApiResult<com.fenlator.mvc.mine.subscribe.SubscribeStatusBean> {
    val commonConfig = top.wangchenyan.common.CommonApp.b()
    val config = commonConfig.d
    config.h.b()

    return try {
        val subscribeApi = SubscribeApi.SubscribeApiHolder.api
        subscribeApi.saveOrCancel(SubscribeSaveBody(businessType, dramaInfo.businessId))
    } catch (e: CancellationException) {
        // Cancellation passes through untouched so the coroutine can stop, rather than being
        // reported as a failed request.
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
