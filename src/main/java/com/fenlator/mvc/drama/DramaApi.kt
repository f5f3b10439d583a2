/*
 * Declares the drama endpoints as suspend Retrofit calls: detail info, chapter pages, prices and
 * resources, history reports, guesses, comments, barrages and home column data. The companion
 * builds one implementation on first use from AppSettings.apiDomain2, a Gson converter taken from
 * GsonUtils and the shared HttpClientHolder client. getService then hands that same instance to
 * every caller. apiDomain2 is read only at that first build, so a later change to it never reaches
 * the cached service.
 */
package com.fenlator.mvc.drama

import app.barrage.BarrageListData
import app.model.CommentReplyBo
import app.model.GetBuyPriceBean
import app.model2.ChapterResourceBean
import app.model2.ChapterResourceRequestBean
import app.model2.GuessYouKeBean
import app.model2.MediaBean
import app.model2.MediaChapterPageData
import app.model2.MediaCommentPageData
import app.model4.HomeListBean
import app.model4.ListenHistoryReportBody
import app.prefs.AppSettings
import com.fenlator.net.HttpClientHolder
import data.DataByConditionBean
import json.GsonUtils
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import top.wangchenyan.common.net.ApiResult

/**
 * Paths start with "/", so Retrofit resolves them from the host root of apiDomain2 and drops any
 * path it carries. Query parameters passed as null are left out of the URL. getBarrageList alone
 * returns its body type directly instead of wrapped in ApiResult.
 */
interface DramaApi {

    // 媒资详情
    @GET("/v2/detail/info")
    suspend fun getDetailInfo(
        @Query("businessId") id: Long,
        @Query("businessType") type: Int? = 1
    ): ApiResult<MediaBean>

    //剧集/节目信息
    @GET("/v3/detail/chapterList")
    suspend fun getChapterList(
        @Query("businessId") id: Long,
        @Query("businessType") businessType: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("startChapterNum") startChapterNum: Int? = null,
        @Query("endChapterNum") endChapterNum: Int? = null,
        //mainChapter	true:只请求正式章节，false:	请求所有章节
        @Query("mainChapter") mainChapter: Boolean? = null,
        //时间戳	 上一次请求接口时间戳
        @Query("timestamp") serverTime: Long? = null
    ): ApiResult<MediaChapterPageData>

    //获取购买价格
    @GET("/v3/detail/chapterPrice")
    suspend fun getChapterPrice(
        @Query("businessId") businessId: Long,
        @Query("businessType") businessType: Int?,
        @Query("chapterId") chapterId: Long
    ): ApiResult<GetBuyPriceBean>

    //章节资源
    @POST("/v3/detail/chapterResource")
    suspend fun getChapterResource(
        @Body body: ChapterResourceRequestBean
    ): ApiResult<ChapterResourceBean>

    // V2上报播放历史
    @POST("/v2/i/listen/history/report")
    suspend fun reportListenHistory(
        @Body listenHistoryReportBody: ListenHistoryReportBody
    ): ApiResult<Boolean>

    // 猜你喜欢
    @GET("/v2/detail/guess")
    suspend fun getGuess(@QueryMap map: MutableMap<String, String>): ApiResult<GuessYouKeBean>

    //获取用户评论列表
    @GET("/v2/comment/list")
    suspend fun getCommentList(
        @Query("businessId") id: Long,
        @Query("businessType") businessType: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("orderMethod") orderMethod: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<MediaCommentPageData>

    //发表评论
    @POST("/v2/comment/reply")
    suspend fun replyComment(@Body commentReplyBo: CommentReplyBo): ApiResult<Any?>

    //获取弹幕列表
    @GET("/v2/detail/barrageList")
    suspend fun getBarrageList(@Query("chapterId") chapterId: Long): BarrageListData

    //首页，栏目下数据
    @GET("/v2/home/getDataByColumnId")
    suspend fun getDataByColumnId(@QueryMap map: HashMap<String, String>): ApiResult<HomeListBean>

    //首页 ，更多下的数据
    @POST("/v2/home/getDataByCondition")
    suspend fun getDataByCondition(
        @QueryMap map: MutableMap<String, String>,
        @Body dataByConditionBean: DataByConditionBean
    ): ApiResult<HomeListBean>

    /**
     * Named ServiceHolder, so callers can write either DramaApi.getService() or
     * DramaApi.ServiceHolder.getService().
     */
    companion object ServiceHolder {
        // Kotlin's default lazy is synchronized, so concurrent first calls build only one service.
        // If building throws, nothing is cached and the next getService call runs the builder
        // again.
        private val service: Lazy<DramaApi> = lazy {
            // Retrofit rejects a base URL that is not a valid http or https URL. It also rejects
            // one whose path does not end in "/", even though the absolute endpoint paths never
            // use that path.
            Retrofit.Builder()
                .baseUrl(AppSettings.apiDomain2)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.client)
                .build()
                .create(DramaApi::class.java)
        }

        // Every call returns the single cached instance and builds it on the first call.
        fun getService(): DramaApi {
            return service.value
        }
    }
}
