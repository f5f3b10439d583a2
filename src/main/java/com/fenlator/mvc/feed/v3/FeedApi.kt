/*
 * Declares the v3 feed HTTP endpoints: a suspend GET that fetches a feed page from a map of query
 * parameters, and a suspend POST that sends one action as a JSON body. Both results come wrapped
 * in ApiResult.
 */
package com.fenlator.mvc.feed.v3

import app.net.gson.GsonConverterFactory
import app.prefs.AppSettings
import com.fenlator.net.HttpClientHolder
import com.google.gson.Gson
import json.GsonUtils
import retrofit2.Retrofit
import top.wangchenyan.common.net.ApiResult

interface FeedApi {

    @retrofit2.http.GET("/v3/feed/list")
    suspend fun getFeedList(@retrofit2.http.QueryMap params: Map<String, String>): ApiResult<FeedV3PageData>

    @retrofit2.http.POST("/v3/feed/action")
    suspend fun action(@retrofit2.http.Body body: FeedV3ActionBody): ApiResult<Unit>

    companion object {
        // The client is built once, on first access, so the AppSettings base URL is read only at
        // that moment.
        val api: FeedApi by lazy {
            val builder = Retrofit.Builder()
            builder.baseUrl(AppSettings.instance.apiDomain2)

            // If GsonUtils has no Gson, this throws and that first access fails.
            val gson: Gson = GsonUtils.gson ?: throw NullPointerException("gson == null")
            val gsonConverterFactory = GsonConverterFactory(gson)
            builder.addConverterFactory(gsonConverterFactory)
            builder.client(HttpClientHolder.client)
            builder.build().create(FeedApi::class.java)
        }
    }
}
