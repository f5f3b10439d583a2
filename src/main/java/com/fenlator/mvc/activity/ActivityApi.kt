package com.fenlator.mvc.activity

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import com.fenlator.net.HttpClientHolder
import app.prefs.AppSettings as ServerConfig
import json.GsonUtils
import retrofit2.Retrofit
import top.wangchenyan.common.net.ApiResult as c_2
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 活动中心接口定义。
 */
interface ActivityApi {

    @f_2("/v3/activity/center")
    suspend fun getActivityCenter(
        @t_2("siteId") siteId: Long,
        @t_2("clientType") platform: String,
        @t_2("appBrand") packageFlavor: String?,
        @t_2("packageName") applicationId: String?,
        @t_2("channelId") channel: String?,
        @t_2("appVersion") version: String?,
    ): c_2<ActivityCenterBean>

    @f_2("/v3/activity/invite/summary")
    suspend fun getInviteSummary(
        @t_2("siteId") siteId: Long,
        @t_2("clientType") platform: String,
        @t_2("appBrand") packageFlavor: String?,
        @t_2("packageName") applicationId: String?,
        @t_2("channelId") channel: String?,
        @t_2("appVersion") version: String?,
    ): c_2<ActivityInviteSummaryBean>

    @o_2("/v3/activity/task/receive")
    suspend fun receiveTask(
        @a_2 body: ActivityTaskReceiveBody,
    ): c_2<List<Any>>

    @f_2("/v3/activity/exposure/guide")
    suspend fun getExposureGuide(
        @t_2("scene") scene: String,
        @t_2("siteId") siteId: Long,
        @t_2("clientType") platform: String,
        @t_2("appBrand") packageFlavor: String?,
        @t_2("packageName") applicationId: String?,
        @t_2("channelId") channel: String?,
        @t_2("appVersion") version: String?,
    ): c_2<ActivityGuideBean>

    @o_2("/v3/activity/exposure/report")
    suspend fun reportGuideExposure(
        @a_2 body: ActivityGuideReportBody,
    ): c_2<Any?>

    @f_2("/v3/activity/lottery/pools")
    suspend fun getLotteryPools(
        @t_2("siteId") siteId: Long,
        @t_2("clientType") platform: String,
        @t_2("appBrand") packageFlavor: String?,
        @t_2("packageName") applicationId: String?,
        @t_2("channelId") channel: String?,
        @t_2("appVersion") version: String?,
    ): c_2<List<ActivityLotteryPoolBean>>

    @o_2("/v3/activity/lottery/draw")
    suspend fun drawLottery(
        @a_2 body: ActivityLotteryDrawBody,
    ): c_2<ActivityLotteryDrawResultBean>

    /**
     * The lazy delegate is synchronized by default, so all callers share one instance.
     */
    companion object {
        // 首次使用时创建 Retrofit 接口实例
        @get:JvmName("lazyApi")
        val api: ActivityApi by lazy {
            val builder = Retrofit.Builder()
            // The base URL is read once, on first access; later ServerConfig changes do not reach
            // this instance.
            builder.baseUrl(ServerConfig.getApiDomain2())
            // If this throws, lazy caches nothing and the next getApi call runs the whole builder
            // again.
            val gson = GsonUtils.getGson() ?: throw NullPointerException("gson == null")
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(HttpClientHolder.client)
            builder.build().create(ActivityApi::class.java)
        }

        // Returns the same instance on every call after the first successful build.
        fun getApi(): ActivityApi {
            return api
        }
    }
}
