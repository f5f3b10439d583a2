/*
 * Sends the like request for one item and turns any request failure other than coroutine
 * cancellation into an ApiResult instead of throwing. The global config's hook runs before the
 * request, and its other hook runs afterwards when the result's code matches.
 */
package com.fenlator.mvc.quickenjoy

import android.util.Log
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.ApiException
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

suspend fun QuickEnjoyActionRepository.like(
    businessType: Int,
    businessId: Long,
): ApiResult<Boolean> {
    // 请求前先执行全局网络配置中的前置处理
    CommonApp.b().d.h()
    val result: ApiResult<Boolean> = try {
        api.like(QuickEnjoyLikeBody(businessType, businessId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Log.e("ApiCaller", "request error", e)
        ApiException.build(e).toResult()
    }
    val apiConfig = CommonApp.b().d
    // 返回码属于鉴权失效时，交给全局网络配置处理
    if (result.a() in apiConfig.f) {
        Log.e("ApiCaller", "request auth invalid code=" + result.a())
        apiConfig.g()
    }
    return result
}
