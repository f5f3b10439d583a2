/*
 * Declares the Retrofit calls behind the Mine hub, and a companion that builds one shared
 * implementation of them. That implementation is created lazily on first use from the API domain
 * in AppSettings, a Gson converter and the shared HTTP client. instance, service and get all
 * return that same object. Every call is a suspend function and returns the parsed body directly.
 */
package com.fenlator.mvc.mine

import app.menu.AppMenuV3ResponseBean
import app.model3.CouponListBean
import app.model4.HomeListBean
import app.net.gson.GsonConverterFactory
import app.playlist2.PlaylistListData
import app.prefs.AppSettings
import com.fenlator.net.HttpClientHolder
import group.QqGroupConfig
import json.GsonUtils
import order.bean.ListenOrderHistoryBean
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import top.wangchenyan.common.net.ApiResult

/**
 * The Mine hub's calls: its menu rows, the QQ-group entry, history pages, purchase records,
 * coupons and the member's playlists.
 */
interface MineApi {

    /**
     * A null channelId is left out of the query string entirely.
     */
    @GET("/v3/app/menus")
    suspend fun loadMenus(
        @Query("siteId") siteId: String,
        @Query("codeName") codeName: String,
        @Query("appType") appType: String,
        @Query("vsCode") vsCode: String,
        @Query("channelId") channelId: String?,
    ): ApiResult<AppMenuV3ResponseBean>

    @GET("/v3/app/group")
    suspend fun loadQqGroupConfig(@Query("codeName") codeName: String): ApiResult<QqGroupConfig>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path; the
     * absolute "/v…" paths replace that path. Unlike the other calls, the result is not wrapped in
     * ApiResult.
     */
    @GET("user/playlist")
    suspend fun fetchPlaylists(@Query("uid") uid: Long): PlaylistListData

    @GET("/v2/i/listen/history/{businessType}")
    suspend fun getListenHistory(
        @Path("businessType") businessType: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<HomeListBean>

    @GET("/v2/i/listen/history/browse/{businessType}")
    suspend fun getBrowseHistory(
        @Path("businessType") businessType: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<HomeListBean>

    @GET("/v2/i/listen/order/history")
    suspend fun fetchPurchaseRecords(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResult<ListenOrderHistoryBean>

    @GET("/v2/member/coupon/list")
    suspend fun getCouponList(@QueryMap params: Map<String, String>): ApiResult<CouponListBean>

    companion object {
        // The base URL is read only once, when the service is first needed, so later changes to
        // the API domain are not picked up.
        private val api: MineApi by lazy {
            Retrofit.Builder()
                .baseUrl(AppSettings.getApiDomain2())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.client)
                .build()
                .create(MineApi::class.java)
        }

        fun instance(): MineApi = api

        fun service(): MineApi = api

        fun get(): MineApi = api
    }
}
