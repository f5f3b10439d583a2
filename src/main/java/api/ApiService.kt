/*
 * Declares the Retrofit endpoints for marking media ignored and paging a search feed, and builds
 * one shared implementation on first access. The base URL is read from AppSettings only when the
 * lazy is first evaluated, so later changes to apiDomain2 do not reach the built service.
 */
package api

import app.model2.MediaPageData
import app.prefs.AppSettings
import com.fenlator.mvc.quickenjoy.MediaIgnoreActionBody
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import top.wangchenyan.common.net.ApiResult

interface ApiService {

    companion object {
        private val serviceLazy = lazy {
            val url = AppSettings.instance.apiDomain2
            Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.getClient())
                .build()
                .create(ApiService::class.java)
        }

        /** The shared service (callers name it instance or service). */
        val instance: ApiService get() = serviceLazy.value
        val service: ApiService get() = serviceLazy.value
    }


    @POST("/v3/media-ignore/mark")
    suspend fun markIgnored(@Body body: MediaIgnoreActionBody): ApiResult<Boolean?>

    /**
     * The orderBy parameter takes the argument named query, and Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("/v2/search/feed")
    suspend fun searchFeed(
        @Query("type") type: String?,
        @Query("permission") permission: Int?,
        @Query("orderBy") query: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<MediaPageData>?
}
