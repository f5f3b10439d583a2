/*
 * Cancels a like on one business item through the repository api. It runs the shared
 * before-request hook, turns non-cancellation exceptions into an error ApiResult, and calls
 * onAuthInvalid when the result code is on the config's list.
 */
package com.fenlator.mvc.quickenjoy

import android.util.Log
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiClient
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

suspend fun QuickEnjoyActionRepository.cancelLike(
    businessType: Int,
    businessId: Long
  ): ApiResult<Boolean> {
    CommonConfig.getInstance().apiConfig.beforeRequest.invoke()
    val result: ApiResult<Boolean> = try {
      api.cancelLike(QuickEnjoyLikeBody(businessType, businessId))
    } catch (t: Throwable) {
      // Rethrowing keeps coroutine cancellation working instead of reporting it as an error
      // result.
      if (t is CancellationException) {
        throw t
      }
      Log.e("ApiCaller", "request error", t)
      ApiClient.errorResult(t).toResult<Boolean>()
    }
    val config = CommonConfig.getInstance().apiConfig
    // The config is read again after the call, so the current list is used.
    if (config.authInvalidCodes.contains(result.code)) {
      Log.w("ApiCaller", "request auth invalid code=${result.code}")
      config.onAuthInvalid()
    }
    return result
  }
