/*
 * Declares the POST endpoints for like, cancel-like, folder add/cancel and media-ignore, each
 * returning ApiResult<Boolean>. The companion lazily builds one shared Retrofit proxy with the
 * app's Gson and shared HTTP client.
 */
package com.fenlator.mvc.quickenjoy

import app.prefs.AppSettings
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import top.wangchenyan.common.net.ApiResult

interface QuickEnjoyApi {
    @POST(URL_LIKE)
    suspend fun like(@Body request: QuickEnjoyLikeBody): ApiResult<Boolean>

    @POST(URL_LIKE_CANCEL)
    suspend fun cancelLike(@Body request: QuickEnjoyLikeBody): ApiResult<Boolean>

    @POST(URL_TOGGLE_COLLECT)
    suspend fun collect(@Body request: QuickEnjoyFavoriteBody): ApiResult<Boolean>

    @POST(URL_TOGGLE_UNCOLLECT)
    suspend fun uncollect(@Body request: QuickEnjoyFavoriteBody): ApiResult<Boolean>

    @POST(URL_BLACKLIST)
    suspend fun blacklist(@Body request: MediaIgnoreActionBody): ApiResult<Boolean>

    companion object {
        // Built on first access, so apiDomain2 is read once at that moment, and later changes to
        // it never reach this instance.
        val api: QuickEnjoyApi by lazy {
            Retrofit.Builder()
                .baseUrl(AppSettings.apiDomain2)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.client)
                .build()
                .create(QuickEnjoyApi::class.java)
        }

        // Because of the leading slash, Retrofit resolves these paths against the host root and
        // drops any path part of the base URL.
        private const val URL_LIKE = "/v2/detail/like"
        private const val URL_LIKE_CANCEL = "/v2/detail/cancelLike"
        private const val URL_TOGGLE_COLLECT = "/v2/folder/add"
        private const val URL_TOGGLE_UNCOLLECT = "/v2/folder/cancel"
        private const val URL_BLACKLIST = "/v3/media-ignore/mark"
    }
}
