/*
 * Declares the Retrofit endpoints for the home page, event reporting, sign-in, lottery, coupons,
 * banners, upgrades, playlists and drama tracks, and builds the client that serves them. The
 * client is created lazily for the domain returned by AppSettings.getApiDomain2(), which is read
 * again on every getService() call. If that domain matches the cached one, the cached client is
 * reused; otherwise a new Retrofit instance is built under a lock and replaces it. The service
 * property, Holder.service and Provider.get() all delegate to getService(), so each of them
 * follows domain changes.
 */
package com.fenlator.mvc.discover

import app.banner.BannerListData
import app.playlist.PlaylistDetailData
import app.playlist.SongListData
import app.playlist2.PlaylistListData
import app.playlist2.PlaylistTagListData
import app.prefs.AppSettings
import app.update.AppUpgradeResponse
import com.fenlator.mvc.home.v3.HomeV3ColumnItemsResponse
import com.fenlator.mvc.home.v3.HomeV3CouponReceiveResponse
import com.fenlator.mvc.home.v3.HomeV3DurationBody
import com.fenlator.mvc.home.v3.HomeV3EventBody
import com.fenlator.mvc.home.v3.HomeV3EventResponse
import com.fenlator.mvc.home.v3.HomeV3LotteryResponse
import com.fenlator.mvc.home.v3.HomeV3PageResponse
import com.fenlator.mvc.home.v3.HomeV3RecommendCategoriesResponse
import com.fenlator.mvc.home.v3.HomeV3SignResponse
import com.fenlator.net.HttpClientHolder
import com.google.gson.JsonObject
import json.GsonUtils
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import top.wangchenyan.common.net.ApiResult
import recommend.RecommendSongs
import nav.NavListData
import popup.PopupData

interface DiscoverApi {
    /**
     * A path that starts with "/" resolves from the host root, so any path segments in the base
     * URL are dropped for these calls.
     */
    @GET("/v2/home/popup")
    suspend fun getPopup(): PopupData
    @POST("/v3/home/events/exposure")
    suspend fun reportExposureEvent(@Body body: HomeV3EventBody): HomeV3EventResponse
    @POST("/v3/home/events/click")
    suspend fun reportClickEvent(@Body body: HomeV3EventBody): HomeV3EventResponse
    @POST("/v3/home/events/duration")
    suspend fun reportDurationEvent(@Body body: HomeV3DurationBody): HomeV3EventResponse
    @POST("/v3/home/events/conversion")
    suspend fun reportConversionEvent(@Body body: HomeV3EventBody): HomeV3EventResponse
    /**
     * Each map entry becomes one query parameter, and an empty map adds none.
     */
    @GET("/v3/home/navList")
    suspend fun getNavList(@QueryMap params: Map<String, String>): NavListData
    @GET("/v3/home/page")
    suspend fun getHomePage(@QueryMap params: Map<String, String>): HomeV3PageResponse
    /**
     * The columnId value is written into the path, so column 7 requests /v3/home/column/7/items.
     */
    @GET("/v3/home/column/{columnId}/items")
    suspend fun getColumnItems(
        @Path("columnId") columnId: Long,
        @QueryMap params: Map<String, String>
    ): HomeV3ColumnItemsResponse
    @GET("/v3/home/recommend/categories")
    suspend fun getRecommendCategories(@QueryMap params: Map<String, String>): HomeV3RecommendCategoriesResponse
    @POST("/v3/home/sign/in")
    suspend fun signIn(): HomeV3SignResponse
    /**
     * The raw JsonObject is serialized by the Gson converter as the request body, so its fields
     * are not checked here.
     */
    @POST("/v3/home/lottery/start")
    suspend fun startLottery(@Body body: JsonObject): HomeV3LotteryResponse
    @POST("/v3/home/coupon/receive")
    suspend fun receiveCoupon(@Body body: JsonObject): HomeV3CouponReceiveResponse
    @GET("/api/memberSubject/v2/getList")
    suspend fun getMemberSubjects(): BannerListData?
    @GET("/v3/app/releases/upgrade")
    suspend fun getAppUpgrade(): ApiResult<AppUpgradeResponse>?
    @POST("toplist")
    suspend fun getTopList(): PlaylistListData
    /**
     * A path without a leading "/" is appended to the base URL's own path, unlike the rooted paths
     * above.
     */
    @POST("top/playlist")
    suspend fun getTopPlaylist(
        @Query("cat") cat: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): PlaylistListData
    @POST("playlist/hot")
    suspend fun getHotPlaylists(): PlaylistTagListData
    @POST("recommend/resource")
    suspend fun getRecommendResource(): PlaylistListData
    @POST("recommend/songs")
    suspend fun getRecommendSongs(): ApiResult<RecommendSongs>?
    @GET("/1/drama/detail/{dramaId}.json")
    suspend fun getDramaDetail(@Path("dramaId") dramaId: Long): PlaylistDetailData
    @GET("/1/drama/playlist/track/all.json")
    suspend fun getTrackAll(
        @Query("id") id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("timestamp") timestamp: Long?
    ): SongListData
    /** Adds ("add") or removes ("del") the songs [tracks] (ids, comma-separated) in playlist [pid]. */
    @POST("playlist/tracks")
    suspend fun updatePlaylistTracks(
        @Query("op") op: String,
        @Query("pid") pid: Long,
        @Query("tracks") tracks: String
    ): ApiResult<Any?>
    @GET
    suspend fun getUrl(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): HomeV3ColumnItemsResponse
    companion object {
        /** The client for the configured API domain; callers read it as DiscoverApi.service. */
        val service: DiscoverApi
            /**
             * The JVM name is changed because the default getter name would be getService, which
             * clashes with the function below.
             */
            @JvmName("serviceInstance") get() = getService()
        /**
         * cachedService and baseUrl are only read and written inside the synchronized block.
         */
        @Volatile
        private var cachedService: DiscoverApi? = null
        @Volatile
        private var baseUrl: String? = null
        /**
         * Holds the domain and its client together, so a single volatile read on the fast path can
         * never pair one domain with another domain's client.
         */
        @Volatile
        private var cachedEntry: Pair<String, DiscoverApi>? = null
        fun getService(): DiscoverApi {
            val newBaseUrl = AppSettings.instance.getApiDomain2()
            // Lock-free fast path; a single volatile entry holds the last client together with
            // its domain, so both are read as one.
            cachedEntry?.let { (entryUrl, instance) ->
                if (entryUrl == newBaseUrl) {
                    return instance
                }
            }
            // Only one thread builds a client at a time; threads that lost the fast-path check
            // queue here.
            return synchronized(this) {
                // The check is repeated under the lock so a thread that waited reuses the client
                // another thread has just built; the return leaves getService itself.
                cachedService?.let { instance ->
                    if (baseUrl == newBaseUrl) {
                        return instance
                    }
                }
                // Building cannot go on without a Gson instance, so a null fails at once.
                val gson = GsonUtils.getGson()
                    ?: throw NullPointerException("gson == null")
                val retrofit = Retrofit.Builder().apply {
                    // Retrofit throws here if the domain is not a valid HTTP URL, or if it has a
                    // path that does not end in "/".
                    baseUrl(newBaseUrl)
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(HttpClientHolder.client)
                }.build()
                val instance = retrofit.create(DiscoverApi::class.java)
                // cachedEntry is written last, so the fast path sees a new domain only after the
                // locked fields agree with it. If the domain moves from A to B, the first call
                // misses on the fast path, finds A under the lock, builds for B and stores B in
                // all three fields.
                baseUrl = newBaseUrl
                cachedService = instance
                cachedEntry = newBaseUrl to instance
                instance
            }
        }
    }

    /** Callers that reach the client as DiscoverApi.Holder.service. */
    object Holder {
        val service: DiscoverApi get() = getService()
    }

    /** Callers that reach the client as DiscoverApi.Provider.get(). */
    object Provider {
        fun get(): DiscoverApi = getService()
    }
}
