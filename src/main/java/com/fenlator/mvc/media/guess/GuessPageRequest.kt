package com.fenlator.mvc.media.guess

import android.util.Log
import search.SearchApi
import app.model4.HomeListBean
import top.wangchenyan.common.CommonApp as a_2
import top.wangchenyan.common.net.ApiException as b_2
import top.wangchenyan.common.net.ApiResult as c_2
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

/**
 * Api请求
 */
internal class GuessPageRequest(private val map: HashMap<String, String>) {

    suspend fun execute(): c_2<HomeListBean> {
        a_2.b().d.h.b()
        val result: c_2<HomeListBean> = try {
            SearchApi.api.searchGuess(map)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            b_2.build(e).toResult()
        }
        val loginConfig = a_2.b().d
        // 返回码表示登录失效时通知配置方处理
        if (loginConfig.f.contains(result.a())) {
            Log.w("ApiCaller", "request auth invalid code=${result.a()}")
            loginConfig.g()
        }
        return result
    }
}
