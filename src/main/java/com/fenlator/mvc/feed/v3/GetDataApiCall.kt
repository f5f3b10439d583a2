/*
 * Fetches one feed page with the given query parameters after waiting on the API config gate. Any
 * thrown error except cancellation becomes a failed ApiResult through the shared error mapper. If
 * the result code is one of the configured auth-invalid codes, the auth-invalid callback fires
 * before the result is returned unchanged.
 */
package com.fenlator.mvc.feed.v3

import android.util.Log
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiErrors
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

/**
 * API 调用统一入口。
 *
 * 职责：
 * 1. 门禁检查 (awaitReady)
 * 2. 发起请求
 * 3. 统一异常处理与错误映射
 * 4. 认证失效检测与通知
 */
internal suspend fun getDataApiCall(
    params: Map<String, String>
): ApiResult<FeedV3PageData> {
    val config = CommonConfig.instance.apiConfig

    // 1. 门禁检查
    config.gate.awaitReady()

    // 2. 发起请求
    val result = runCatching {
        FeedApi.api.getFeedList(params)
    }.getOrElse { error ->
        if (error is CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of getting an error
            // result.
            throw error
        }
        Log.e("ApiCaller", "request error", error)
        ApiErrors.mapper.map(error).toResult()
    }

    // 3. 处理认证失效
    val authInvalidCodes = config.authInvalidCodes
    if (result.code() in authInvalidCodes) {
        Log.w("ApiCaller", "request auth invalid code=${result.code()}")
        config.onAuthInvalid()
    }

    return result
}
