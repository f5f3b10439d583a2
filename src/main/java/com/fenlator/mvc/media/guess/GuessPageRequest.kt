/*
 * Runs the guess-list search call with the given query map and turns any failure other than
 * cancellation into an ApiResult instead of throwing. After each call, a result code found in
 * loginConfig.f makes it call loginConfig.g() before returning the result.
 */
package com.fenlator.mvc.media.guess

import android.util.Log
import search.SearchApi
import app.model4.HomeListBean
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.ApiException
import top.wangchenyan.common.net.ApiResult
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

/**
 * Api请求
 */
internal class GuessPageRequest(private val map: HashMap<String, String>) {

    suspend fun execute(): ApiResult<HomeListBean> {
        CommonApp.b().d.h.b()
        val result: ApiResult<HomeListBean> = try {
            SearchApi.api.searchGuess(map)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            ApiException.build(e).toResult()
        }
        val loginConfig = CommonApp.b().d
        // 返回码表示登录失效时通知配置方处理
        if (loginConfig.f.contains(result.a())) {
            Log.w("ApiCaller", "request auth invalid code=${result.a()}")
            loginConfig.g()
        }
        return result
    }
}
