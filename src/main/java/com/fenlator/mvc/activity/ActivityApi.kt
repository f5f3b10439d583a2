/*
 * Declares the suspend HTTP endpoints of the activity center: reads of the center, the invite
 * summary, the exposure guide and the lottery pools take query parameters, while task claims,
 * exposure reports and lottery draws post a JSON body. Each call yields an ApiResult wrapping the
 * decoded bean. The companion builds one shared implementation lazily, on first access, from the
 * configured API domain, the shared Gson instance and the shared HTTP client, and getApi() hands
 * back that same instance.
 */
package com.fenlator.mvc.activity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.fenlator.net.HttpClientHolder
import app.prefs.AppSettings
import json.GsonUtils
import retrofit2.Retrofit
import top.wangchenyan.common.net.ApiResult
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 活动中心接口定义。
 */
interface ActivityApi {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so the nullable app
     * fields can be passed straight through. The same six parameters recur on every GET here.
     */
    @GET("/v3/activity/center")
    suspend fun getActivityCenter(
        @Query("siteId") siteId: Long,
        @Query("clientType") platform: String,
        @Query("appBrand") packageFlavor: String?,
        @Query("packageName") applicationId: String?,
        @Query("channelId") channel: String?,
        @Query("appVersion") version: String?,
    ): ApiResult<ActivityCenterBean>

    @GET("/v3/activity/invite/summary")
    suspend fun getInviteSummary(
        @Query("siteId") siteId: Long,
        @Query("clientType") platform: String,
        @Query("appBrand") packageFlavor: String?,
        @Query("packageName") applicationId: String?,
        @Query("channelId") channel: String?,
        @Query("appVersion") version: String?,
    ): ApiResult<ActivityInviteSummaryBean>

    /**
     * The body is written as JSON by the Gson converter set up below. Any reply data comes back as
     * an untyped list.
     */
    @POST("/v3/activity/task/receive")
    suspend fun receiveTask(
        @Body body: ActivityTaskReceiveBody,
    ): ApiResult<List<Any>>

    @GET("/v3/activity/exposure/guide")
    suspend fun getExposureGuide(
        @Query("scene") scene: String,
        @Query("siteId") siteId: Long,
        @Query("clientType") platform: String,
        @Query("appBrand") packageFlavor: String?,
        @Query("packageName") applicationId: String?,
        @Query("channelId") channel: String?,
        @Query("appVersion") version: String?,
    ): ApiResult<ActivityGuideBean>

    @POST("/v3/activity/exposure/report")
    suspend fun reportGuideExposure(
        @Body body: ActivityGuideReportBody,
    ): ApiResult<Any?>

    @GET("/v3/activity/lottery/pools")
    suspend fun getLotteryPools(
        @Query("siteId") siteId: Long,
        @Query("clientType") platform: String,
        @Query("appBrand") packageFlavor: String?,
        @Query("packageName") applicationId: String?,
        @Query("channelId") channel: String?,
        @Query("appVersion") version: String?,
    ): ApiResult<List<ActivityLotteryPoolBean>>

    @POST("/v3/activity/lottery/draw")
    suspend fun drawLottery(
        @Body body: ActivityLotteryDrawBody,
    ): ApiResult<ActivityLotteryDrawResultBean>

    /**
     * The JvmName on the getter renames the property's JVM accessor to lazyApi. Otherwise it would
     * be getApi(), which clashes with the explicit getApi() function below.
     */
    companion object {
        // 首次使用时创建 Retrofit 接口实例
        @get:JvmName("lazyApi")
        val api: ActivityApi by lazy {
            val builder = Retrofit.Builder()
            // The base URL is read once, on first access; later AppSettings changes do not reach
            // this instance.
            builder.baseUrl(AppSettings.getApiDomain2())
            // If this throws inside the lazy initializer, no value is stored. The next access to
            // api runs the whole builder again.
            val gson = GsonUtils.getGson() ?: throw NullPointerException("gson == null")
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(HttpClientHolder.client)
            builder.build().create(ActivityApi::class.java)
        }

        fun getApi(): ActivityApi {
            return api
        }
    }
}
