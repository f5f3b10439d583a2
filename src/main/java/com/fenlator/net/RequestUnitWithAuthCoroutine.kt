/*
 * Follows the same flow as requestDataWithAuthCoroutine, but T has no Any bound, so Unit or
 * nullable result types are accepted.
 */
package com.fenlator.net

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * 对带鉴权的接口进行统一处理，包括请求前处理、失效处理
 *
 * 返回类型是Unit的，用这个
 */
suspend fun <T> requestUnitWithAuthCoroutine(
    block: suspend () -> top.wangchenyan.common.net.ApiResult<T?>
): top.wangchenyan.common.net.ApiResult<T?> {
    val api = top.wangchenyan.common.CommonApp.b().d
    api.h.b()
    val res = try {
        block()
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) {
            throw throwable
        }
        Log.e("ApiCaller", "request error", throwable)
        top.wangchenyan.common.net.ApiException.build(throwable).w()
    }

    // A code found in api.f is logged and passed to api.g(), and the result is still returned
    // unchanged.
    if (res.a() in api.f) {
        Log.i("ApiCaller", "request auth invalid code=${res.a()}")
        api.g()
    }

    return res
}
