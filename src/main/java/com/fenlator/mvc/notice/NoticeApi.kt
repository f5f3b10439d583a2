/*
 * Declares the Retrofit endpoints for a paged notice list and for one notice's detail. It also
 * lazily builds a single shared client from the configured second API domain, the shared HTTP
 * client and the app's Gson.
 */
package com.fenlator.mvc.notice

import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import app.notice.NoticeBean
import app.notice.NoticePageData
import app.prefs.AppSettings
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import top.wangchenyan.common.net.ApiResult

interface NoticeApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for pageNum or
     * pageSize sends no such parameter.
     */
    @GET("/v2/notice/list")
    suspend fun getNoticeList(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<NoticePageData>

    /** 获取公告详情 */
    @GET("/v2/notice/{noticeId}")
    suspend fun getNoticeDetail(@Path("noticeId") noticeId: Long): ApiResult<NoticeBean>

    companion object {
        // Because of lazy, the base URL is read only once, on first access, and later domain
        // changes do not reach this instance.
        val INSTANCE: NoticeApi by lazy {
            val retrofit = Retrofit.Builder()
                .baseUrl(AppSettings.instance.getApiDomain2())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.getClient())
                .build()
            retrofit.create(NoticeApi::class.java)
        }
    }
}
