/*
 * Declares the Retrofit call that saves or cancels a chapter favorite, and builds its service
 * lazily. The first getService call builds one instance and caches it, and every later call reuses
 * it.
 */
package com.fenlator.mvc.mine.subscribe

import com.fenlator.net.HttpClientHolder
import app.prefs.AppSettings
import json.GsonUtils
import retrofit2.Retrofit
import top.wangchenyan.common.net.ApiResult
import retrofit2.converter.gson.GsonConverterFactory

interface FavoriteChapterApi {
    @retrofit2.http.POST("/v3/favorite/chapter/saveOrCancel")
    suspend fun saveOrCancel(@retrofit2.http.Body body: FavoriteChapterSaveBody): ApiResult<FavoriteChapterStatusBean>

    object ServiceHolder {
        private var service: FavoriteChapterApi? = null

        fun getService(): FavoriteChapterApi {
            // The cache is checked before taking the lock and again inside it, so callers racing
            // on the first call build the service once. The base URL is read only at that build.
            return service
                ?: synchronized(this) {
                    service
                        ?: Retrofit.Builder()
                            .baseUrl(AppSettings.instance.apiDomain2)
                            .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson ?: throw NullPointerException("gson == null")))
                            .client(HttpClientHolder.client)
                            .build()
                            .create(FavoriteChapterApi::class.java)
                            .also {
                                service = it
                            }
                }
        }
    }
}
