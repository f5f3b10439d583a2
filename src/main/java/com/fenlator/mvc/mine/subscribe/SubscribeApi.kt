/*
 * Declares the subscription endpoints as Retrofit suspend calls that return ApiResult, and exposes
 * one shared instance. The paths start with "/", so Retrofit resolves them from the host root of
 * the base URL.
 */
package com.fenlator.mvc.mine.subscribe

import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import app.prefs.AppSettings
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import top.wangchenyan.common.net.ApiResult

/**
 * 订阅 API：
 * - GET  /v3/subscribe/list   -> ApiResult<SubscribePageBean>
 * - GET  /v3/subscribe/query  -> ApiResult<SubscribeStatusBean>
 * - POST /v3/subscribe/saveOrCancel -> ApiResult<SubscribeStatusBean>
 */
interface SubscribeApi {

    /**
     * A null businessType is left out of the query.
     */
    @GET("/v3/subscribe/list")
    suspend fun listSubscribes(
        @Query("businessType") businessType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<SubscribePageBean>

    @GET("/v3/subscribe/query")
    suspend fun querySubscribe(
        @Query("businessType") businessType: Int,
        @Query("businessId") businessId: Long
    ): ApiResult<SubscribeStatusBean>

    @POST("/v3/subscribe/saveOrCancel")
    suspend fun saveOrCancel(@Body body: SubscribeSaveBody): ApiResult<SubscribeStatusBean>


    companion object SubscribeApiHolder {
        // Built lazily on first access, so getApiDomain2 is read once and later changes do not
        // reach this instance.
        val api: SubscribeApi by lazy {
            Retrofit.Builder()
                .baseUrl(AppSettings.getApiDomain2())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.client)
                .build()
                .create(SubscribeApi::class.java)
        }
    }
}
