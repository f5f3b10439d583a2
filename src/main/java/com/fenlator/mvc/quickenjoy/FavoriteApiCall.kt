/*
 * Marks one business item as a favorite through the repository api. It runs the configured
 * pre-request hook first, converts thrown errors other than cancellation into an error ApiResult,
 * and invokes the auth-invalid handler when the code matches.
 */
package com.fenlator.mvc.quickenjoy

import android.util.Log
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiClient
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

suspend fun QuickEnjoyActionRepository.favorite(
    businessType: Int,
    businessId: Long
  ): ApiResult<Boolean> {
    CommonConfig.getInstance().apiConfig.beforeRequest.invoke()
    val result: ApiResult<Boolean> = try {
      api.collect(QuickEnjoyFavoriteBody(businessType, businessId, true))
    } catch (t: Throwable) {
      // Cancellation must propagate, so it skips the error conversion below.
      if (t is CancellationException) {
        throw t
      }
      Log.e("ApiCaller", "request error", t)
      ApiClient.errorResult(t).toResult<Boolean>()
    }
    val config = CommonConfig.getInstance().apiConfig
    // A converted network error goes through the same code check as a server reply.
    if (config.authInvalidCodes.contains(result.code)) {
      Log.w("ApiCaller", "request auth invalid code=${result.code}")
      config.onAuthInvalid()
    }
    return result
  }
