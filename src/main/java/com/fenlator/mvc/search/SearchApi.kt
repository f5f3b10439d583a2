/*
 * Declares the search endpoints: paged all-type search, home seek search and hot keywords. The
 * companion lazily builds one Retrofit proxy on apiDomain2 with the app's Gson and shared client
 * and hands it out through getApi().
 */
package com.fenlator.mvc.search

import app.hotword.KeywordListResponse
import app.model2.MediaPageData
import app.model4.HomeSeekSearchBean
import app.prefs.AppSettings
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import top.wangchenyan.common.net.ApiResult

interface SearchApi {
    /**
     * A null businessType leaves that parameter out of the URL, for example
     * keyword=abc&pageSize=20&pageNum=1.
     */
    @GET(URL_SEARCH_ALL)
    suspend fun searchAll(
        @Query(PARAM_BUSINESS_TYPE) businessType: Int?,
        @Query(PARAM_KEYWORDS) keywords: String,
        @Query(PARAM_PAGE_SIZE) pageSize: Int,
        @Query(PARAM_PAGE_NUM) pageNum: Int,
    ): ApiResult<MediaPageData>

    /**
     * Each map entry becomes one query parameter, with the keys and values supplied by the caller.
     */
    @GET(URL_HOME_SEEK_SEARCH)
    suspend fun seekSearch(@QueryMap map: HashMap<String, String>): ApiResult<HomeSeekSearchBean>

    /**
     * Returns KeywordListResponse directly, not wrapped in an ApiResult like the other calls.
     */
    @GET(URL_HOT_KEYWORDS)
    suspend fun hotWords(): KeywordListResponse

    companion object {
        /**
         * Created on the first getApi() call, and apiDomain2 is read only at that time.
         */
        private val service by lazy {
            Retrofit.Builder()
                .baseUrl(AppSettings.apiDomain2)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.client)
                .build()
                .create(SearchApi::class.java)
        }

        fun getApi(): SearchApi = service

        private const val URL_SEARCH_ALL = "/v3/search/all"
        private const val URL_HOME_SEEK_SEARCH = "/v3/home/seekSearch"
        private const val PARAM_PAGE_NUM = "pageNum"
        private const val PARAM_BUSINESS_TYPE = "businessType"
        private const val PARAM_KEYWORDS = "keyword"
        private const val PARAM_PAGE_SIZE = "pageSize"
        private const val URL_HOT_KEYWORDS = "/v3/search/hot/words"
    }
}
