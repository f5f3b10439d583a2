/*
 * Sends an uncollect request for one business item and always returns an ApiResult. Thrown errors,
 * apart from cancellation, become an error result, and an auth-invalid code triggers the shared
 * config's handler.
 */
package com.fenlator.mvc.quickenjoy

import android.util.Log
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiClient
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

suspend fun QuickEnjoyActionRepository.cancelFavorite(
    businessType: Int,
    businessId: Long
  ): ApiResult<Boolean> {
    CommonConfig.getInstance().apiConfig.beforeRequest.invoke()
    val result: ApiResult<Boolean> = try {
      api.uncollect(QuickEnjoyFavoriteBody(businessType, businessId, true))
    } catch (t: Throwable) {
      // Cancellation is rethrown so that a cancelled coroutine is not logged as a failed request.
      if (t is CancellationException) {
        throw t
      }
      Log.e("ApiCaller", "request error", t)
      ApiClient.errorResult(t).toResult<Boolean>()
    }
    val config = CommonConfig.getInstance().apiConfig
    // This check covers both server replies and errors converted above.
    if (config.authInvalidCodes.contains(result.code)) {
      Log.w("ApiCaller", "request auth invalid code=${result.code}")
      config.onAuthInvalid()
    }
    return result
  }
