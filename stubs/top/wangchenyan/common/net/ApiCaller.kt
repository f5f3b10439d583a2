// Stand-in for android-common's apiCall (top.wangchenyan.common.net): runs one request with the config's hooks.
package top.wangchenyan.common.net

import android.util.Log
import kotlinx.coroutines.CancellationException
import top.wangchenyan.common.CommonApp

/** Runs the before-request hook, turns failures into error results and reports auth-invalid codes. */
suspend fun <T> apiCall(block: suspend () -> ApiResult<T>): ApiResult<T> {
    val config = CommonApp.config.d
    config.h()
    val result = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Log.e("ApiCaller", "request error", e)
        ApiException.build(e).toResult()
    }
    if (result.code in config.f) {
        Log.w("ApiCaller", "request auth invalid code=${result.code}")
        config.g()
    }
    return result
}
