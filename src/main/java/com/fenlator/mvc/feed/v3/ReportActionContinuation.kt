/*
 * Sends one feed action report for an item on the IO dispatcher. Failures become an error result
 * instead of propagating. The request body joins the item's ids with the device id, batch id and
 * strategy version held by the fragment. After the call, a result code listed in the configured
 * auth-failure codes hands control to the global handler.
 */
package com.fenlator.mvc.feed.v3

import android.util.Log
import app.dispatch2.HelperCallback
import device.DeviceIdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult
import com.fenlator.mvc.feed.v3.FeedV3ActionBody

suspend fun FeedV3Fragment.reportActionContinuation(item: FeedV3ItemBean, action: String, chapterId: Long?, durationMs: Long?, progress: Double?) {
    withContext(Dispatchers.IO) {
        top.wangchenyan.common.CommonApp.b().d.h.b()
        val r: top.wangchenyan.common.net.ApiResult<Any?> = try {
            val did = DeviceIdHelper.getDeviceId(requireActivity()) ?: ""
            val body = FeedV3ActionBody(
                item.feedId, action, item.contentType, item.businessType, item.businessId,
                chapterId = chapterId, durationMs = durationMs, progress = progress,
                deviceId = did, batchId = batchId, strategyVersion = strategyVersion)
            FeedApi.api.reportAction(body)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled caller stops, rather than being logged and
            // wrapped as an error.
            throw e
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            // Any other failure is logged, then wrapped in an ApiResult built from the exception.
            top.wangchenyan.common.net.ApiException.build(e).toResult()
        }
        val apiConfig = top.wangchenyan.common.CommonApp.b().d
        // 返回码属于鉴权失效码时交给全局回调处理
        if (HelperCallback.containsInt(r.a(), apiConfig.f)) {
            Log.w("ApiCaller", "request auth invalid code=" + r.a())
            apiConfig.g()
        }
        r
    }
}

/** The feed action report, as the envelope of any data. */
private suspend fun FeedApi.reportAction(body: FeedV3ActionBody): top.wangchenyan.common.net.ApiResult<Any?> =
    action(body).let { top.wangchenyan.common.net.ApiResult(it.code, it.msg, it.data) }

/**
 * A plain membership test: an empty code list matches no result.
 */
private fun HelperCallback.Companion.containsInt(value: Int, codes: List<Int>): Boolean = value in codes
