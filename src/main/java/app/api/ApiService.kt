/*
 * Declares the app's REST endpoints for Retrofit, which generates the implementation at runtime.
 * Every method is a suspend function whose JSON reply Gson turns into an ApiResult wrapping the
 * typed payload. Filters and paging go in as string maps that become query parameters, identifiers
 * go into URL path segments, and structured input is sent as JSON bodies, with one multipart file
 * upload. Every path begins with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path part the base URL has.
 */
package app.api

import top.wangchenyan.common.net.ApiResult
import app.barrage.DetailCountBean
import app.favorite.FavoriteFolderBody
import app.favorite.FavoriteFolderListBean
import app.favorite.FavoritesAlterBody
import app.model2.AppConfigBean
import app.model2.ChapterContentBean
import app.model2.GuessYouKeBean
import app.model3.AnthologyPriceBean
import app.model3.BuyGoodsInfoBean
import app.model3.CouponAvailableBean
import app.model3.CouponListBean
import app.model3.CouponPriceBean
import app.model3.PlaceOrderBody
import app.model4.BannerData
import app.model4.BrowseHistoryReport
import app.model4.DetailChapterListBean
import app.model4.HomeDataInfoBean
import app.model4.HomeInfoBean
import app.model4.HomeListBean
import app.model4.HomeNavListBean
import app.model4.HomeRankingBean
import app.model4.HomeSeekBody
import app.model4.HomeSeekSearchBean
import app.model4.ListenHistoryReportBody
import app.model4.PayOrderPlaceBean
import app.model4.ShareBean
import app.model4.TableRecommendCateDataBean
import app.model4.UserProfile
import app.qa.MemberQaBean
import app.qa.MemberQaVoPublicBean
import app.qa.ProblemClassListBean
import app.update.AppUpgradeResponse
import app.update.bean.FilesUpdateBean
import comment.CommentBean
import comment.CommentListBean
import comment.ReplyCommentBody
import comment.SendCommentBody
import data.DataByConditionBean
import feedback.FeedbackChatBean
import feedback.FeedbackCloseBody
import feedback.FeedbackScoringBody
import feedback.FeedbackSubmitBody
import feedback.ProblemFeedbackBean
import feedback.TableDataInfoBasicChatBean
import message.model.BatchRemoveBody
import message.model.DefaultChatBean
import message.model.MessageCountBean
import message.model.TableCommentLikeBean
import message.model.TableCommentedListBean
import message.model.TableDataInfoMessageBean
import okhttp3.MultipartBody
import order.bean.ListenOrderHistoryBean
import order.bean.PayOrderDetailBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import station.msg.bean.TableDataInfoBean
import user.UserInfo

/**
 * The instance comes from ApiServices.getApiService(). Because the methods are suspend functions,
 * Retrofit runs each request asynchronously and resumes the calling coroutine with the parsed
 * result.
 */
interface ApiService {

    @GET("/v3/app/releases/upgrade")
    suspend fun checkUpgrade(): ApiResult<AppUpgradeResponse>

    @GET("/v2/home/navList")
    suspend fun getNavList(): ApiResult<ArrayList<HomeNavListBean>>

    /**
     * Each map entry becomes one URL-encoded name=value query parameter. An empty map sends the
     * bare path.
     */
    @GET("/v2/home/rankData")
    suspend fun getRankData(@QueryMap params: HashMap<String, String>): ApiResult<HomeRankingBean>

    @GET("/v2/home/homeData")
    suspend fun getHomeData(@QueryMap params: HashMap<String, String>): ApiResult<HomeDataInfoBean>

    @GET("/v2/hot/list")
    suspend fun getHotList(@QueryMap params: HashMap<String, String>): ApiResult<HomeListBean>

    /**
     * The businessType argument fills the {businessType} placeholder, so it selects the resource
     * by URL rather than by query.
     */
    @GET("/v2/i/listen/history/{businessType}")
    suspend fun getListenHistory(@Path("businessType") businessType: String): ApiResult<HomeListBean>

    @GET("/v2/i/listen/favorite/list")
    suspend fun getFavoriteList(@QueryMap params: Map<String, String>): ApiResult<HomeListBean>

    /**
     * Removes one entry named in the path, while batchRemoveListenHistory below posts a
     * BatchRemoveBody in a JSON body instead.
     */
    @POST("/v2/i/listen/history/remove/{historyId}")
    suspend fun removeListenHistory(@Path("historyId") historyId: String): ApiResult<Boolean>

    @POST("/v2/i/listen/history/batchRemove")
    suspend fun batchRemoveListenHistory(@Body body: BatchRemoveBody): ApiResult<Boolean>

    @GET("/v2/i/listen/order/history")
    suspend fun getOrderHistory(@QueryMap params: Map<String, String>): ApiResult<ListenOrderHistoryBean>

    @GET("/v2/home/recommendCateData")
    suspend fun getRecommendCategoryData(@QueryMap params: Map<String, String>): ApiResult<TableRecommendCateDataBean>

    /**
     * type is a non-null Int, so the query parameter is present on every call.
     */
    @GET("/v2/home/bannerList")
    suspend fun getBannerList(@Query("type") type: Int): ApiResult<ArrayList<BannerData>>

    @GET("/v2/home/memberInfo")
    suspend fun getHomeMemberInfo(): ApiResult<UserProfile>

    @POST("/v2/pay/order/media/place")
    suspend fun placeMediaOrder(@Body request: PlaceOrderBody): ApiResult<Boolean>

    @GET("/v2/message/unread")
    suspend fun getUnreadMessages(): ApiResult<MessageCountBean>

    @GET("/v2/member/info")
    suspend fun getMemberInfo(): ApiResult<UserInfo>

    @POST("/v2/member/logout")
    suspend fun logout(): ApiResult<Boolean>

    /**
     * The reason travels URL-encoded in the query string even though this is a POST with no body
     * parameter.
     */
    @POST("/v2/member/logoff")
    suspend fun logoff(@Query("reason") reason: String): ApiResult<Boolean>

    @GET("/v2/home/changeBatch")
    suspend fun changeHomeBatch(@QueryMap params: HashMap<String, String>): ApiResult<ArrayList<HomeInfoBean>>

    @GET("/v2/detail/getCount")
    suspend fun getDetailCount(@QueryMap params: HashMap<String, String>): ApiResult<DetailCountBean>

    @GET("/v2/detail/info")
    suspend fun getDetailInfo(@QueryMap params: HashMap<String, String>): ApiResult<HomeInfoBean>

    @GET("/v3/detail/chapterList")
    suspend fun getChapterList(@QueryMap params: Map<String, String>): ApiResult<DetailChapterListBean>

    @GET("/v3/detail/chapterContent")
    suspend fun getChapterContent(@QueryMap params: Map<String, String>): ApiResult<ChapterContentBean>

    @GET("/v3/detail/share")
    suspend fun getShareInfo(@QueryMap params: Map<String, String>): ApiResult<ShareBean>

    @GET("/v2/goods/coupon/availableList")
    suspend fun getAvailableCoupons(@QueryMap params: Map<String, String>): ApiResult<CouponAvailableBean>

    @GET("/v2/goods/computePrice")
    suspend fun computePrice(@QueryMap params: Map<String, String>): ApiResult<CouponPriceBean>

    /**
     * Unlike placeMediaOrder, which posts a JSON body and gets a Boolean, this call puts every
     * field in the query string. Retrofit sends the POST with an empty body, and the reply is a
     * PayOrderPlaceBean.
     */
    @POST("/v3/pay/order/place")
    suspend fun placeOrder(@QueryMap params: Map<String, String>): ApiResult<PayOrderPlaceBean>

    @GET("/v2/detail/price/{chapterId}")
    suspend fun getChapterPrice(@Path("chapterId") chapterId: String): ApiResult<AnthologyPriceBean>

    /**
     * Reads an order's details but is declared as a POST, with the numeric orderId written into
     * the path.
     */
    @POST("/v2/pay/order/detail/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId: Long): ApiResult<PayOrderDetailBean>

    @GET("/v2/comment/list")
    suspend fun getCommentList(@QueryMap params: HashMap<String, String>): ApiResult<CommentListBean>

    @GET("/v2/commented/list")
    suspend fun getCommentedList(@QueryMap params: Map<String, String>): ApiResult<TableCommentedListBean>

    @GET("/v2/liked/list")
    suspend fun getLikedList(@QueryMap params: Map<String, String>): ApiResult<TableCommentLikeBean>

    /**
     * Liking, cancelling a like and deleting all post the same SendCommentBody shape and differ
     * only by URL.
     */
    @POST("/v2/comment/like")
    suspend fun likeComment(@Body request: SendCommentBody): ApiResult<Boolean>

    @POST("/v2/comment/cancelLike")
    suspend fun cancelCommentLike(@Body request: SendCommentBody): ApiResult<Boolean>

    @POST("/v2/comment/del")
    suspend fun deleteComment(@Body request: SendCommentBody): ApiResult<Boolean>

    @GET("/v2/comment/detail")
    suspend fun getCommentDetail(@Query("commentId") commentId: Long): ApiResult<CommentBean>

    @GET("/v2/comment/detailList")
    suspend fun getCommentDetailList(@QueryMap params: Map<String, String>): ApiResult<CommentListBean>

    /**
     * Unlike the Boolean-returning comment actions, a reply returns a CommentBean.
     */
    @POST("/v2/comment/reply")
    suspend fun replyComment(@Body request: ReplyCommentBody): ApiResult<CommentBean>

    /**
     * The trailing slash in this path is kept in the request URL.
     */
    @GET("/v2/chat/list/")
    suspend fun getChatList(@QueryMap params: Map<String, String>): ApiResult<TableDataInfoBasicChatBean>

    @GET("/v2/login/sendSmsCode")
    suspend fun sendSmsCode(@QueryMap params: HashMap<String, String>): ApiResult<Boolean>

    /**
     * Combines the numeric identity id in the path with the remaining map entries as query
     * parameters.
     */
    @GET("/v2/stationMsg/list/{identityId}")
    suspend fun getStationMessages(
        @Path("identityId") identityId: Long,
        @QueryMap params: Map<String, String>,
    ): ApiResult<TableDataInfoBean>

    @POST("/v2/member/editPassword")
    suspend fun editPassword(@QueryMap params: HashMap<String, String>): ApiResult<Boolean>

    @POST("/v2/member/editInfo")
    suspend fun editMemberInfo(@QueryMap params: Map<String, String>): ApiResult<Boolean>

    @POST("/v2/member/editAvatar")
    suspend fun editAvatar(@QueryMap params: Map<String, String>): ApiResult<Boolean>

    @GET("/v2/chat/detail/{id}")
    suspend fun getChatDetail(@Path("id") id: Long): ApiResult<ProblemFeedbackBean>

    @GET("/v2/chat/config")
    suspend fun getChatConfig(): ApiResult<DefaultChatBean>

    @POST("/v2/chat/feedback")
    suspend fun submitChatFeedback(@Body request: FeedbackSubmitBody): ApiResult<FeedbackChatBean>

    @POST("/v2/feedback/scoring")
    suspend fun submitFeedbackScoring(@Body request: FeedbackScoringBody): ApiResult<Boolean>

    @POST("/v2/feedback/close")
    suspend fun closeFeedback(@Body request: FeedbackCloseBody): ApiResult<Boolean>

    @GET("/v2/message/list")
    suspend fun getMessageList(
        @QueryMap params: Map<String, String>,
    ): ApiResult<TableDataInfoMessageBean>

    /**
     * Both numeric arguments fill their own path segments. Like markAllMessagesRead, this returns
     * an Int rather than a Boolean.
     */
    @POST("/v2/message/read/type/{msgType}/object/{objectId}")
    suspend fun markMessageRead(
        @Path("msgType") msgType: Int,
        @Path("objectId") objectId: Long,
    ): ApiResult<Int>

    @POST("/v2/message/list/readAll")
    suspend fun markAllMessagesRead(): ApiResult<Int>

    @GET("/v2/qa/list")
    suspend fun getQaList(
        @Query("problemClass") problemClass: Long,
    ): ApiResult<List<MemberQaBean>>

    @GET("/v2/qa/detail/{id}")
    suspend fun getQaDetail(
        @Path("id") id: Long,
    ): ApiResult<MemberQaBean>

    @GET("/v2/qa/class/list")
    suspend fun getQaClassList(): ApiResult<List<ProblemClassListBean>>

    @POST("/v2/qa/like/{id}")
    suspend fun likeQa(
        @Path("id") id: Long,
    ): ApiResult<Boolean>

    @POST("/v2/qa/dislike/{id}")
    suspend fun dislikeQa(
        @Path("id") id: Long,
    ): ApiResult<Boolean>

    @GET("/v2/folder/list")
    suspend fun getFolderList(@QueryMap params: Map<String, String>): ApiResult<FavoriteFolderListBean>

    @POST("/v2/folder/create")
    suspend fun createFolder(@Body body: FavoriteFolderBody): ApiResult<Boolean>

    @POST("/v2/folder/edit")
    suspend fun editFolder(@Body body: FavoritesAlterBody): ApiResult<Boolean>

    @GET("/v2/home/getDataByColumnId")
    suspend fun getDataByColumnId(@QueryMap params: HashMap<String, String>): ApiResult<HomeListBean>

    /**
     * Sends the map entries as query parameters and the DataByConditionBean as a JSON body in the
     * same POST.
     */
    @POST("/v2/home/getDataByCondition")
    suspend fun getDataByCondition(@QueryMap params: Map<String, String>,@Body bean: DataByConditionBean): ApiResult<HomeListBean>

    /**
     * Marking a notice read is a GET, so this call changes state despite its HTTP method.
     */
    @GET("/v2/notice/read/{noticeId}")
    suspend fun markNoticeRead(@Path("noticeId") noticeId: Long): ApiResult<Boolean>

    @POST("/v2/home/seek")
    suspend fun submitHomeSeek(
        @Body request: HomeSeekBody,
    ): ApiResult<Boolean>

    @GET("/v2/search/guess/v2")
    suspend fun getSearchGuess(@QueryMap params: HashMap<String, String>): ApiResult<GuessYouKeBean>

    @GET("/v2/member/coupon/list")
    suspend fun getCouponList(@QueryMap params: Map<String, String>): ApiResult<CouponListBean>

    /**
     * When siteId is null, Retrofit leaves the parameter out of the URL entirely rather than
     * sending an empty value.
     */
    @GET("/v3/config/app")
    suspend fun getAppConfig(
        @Query("siteId") siteId: Long?,
    ): ApiResult<AppConfigBean>

    @Multipart
    @POST("/v2/upload/file")
    suspend fun uploadFiles(@Part file: MultipartBody.Part): ApiResult<FilesUpdateBean>

    @POST("/v2/i/listen/history/report")
    suspend fun reportListenHistory(@Body body: ListenHistoryReportBody): ApiResult<Boolean>

    @POST("/v2/i/listen/history/browse/report")
    suspend fun reportBrowseHistory(@Body body: BrowseHistoryReport): ApiResult<Boolean>

    @POST("/v2/i/listen/history/browse/batchRemove")
    suspend fun batchRemoveBrowseHistory(@Body body: BatchRemoveBody): ApiResult<Boolean>

    /**
     * Shares FeedbackSubmitBody and FeedbackChatBean with submitChatFeedback but posts to a
     * different path.
     */
    @POST("/v2/feedback/submit")
    suspend fun submitFeedback(@Body request: FeedbackSubmitBody): ApiResult<FeedbackChatBean>

    /**
     * The id is sent as the bannerId query parameter, even though the Kotlin parameter is named
     * id.
     */
    @POST("/v2/home/addClickNum")
    suspend fun addBannerClickNum(@Query("bannerId") id: Long): ApiResult<Boolean>

    /**
     * A null keyword omits the query parameter.
     */
    @GET("/v2/chat/guess")
    suspend fun getChatGuess(
        @Query("keyword") keyword: String?,
    ): ApiResult<ArrayList<MemberQaVoPublicBean>>

    /**
     * goodsClass fills the path segment, and the reply is a plain list of goods.
     */
    @GET("/v2/goods/list/vip/{goodsClass}")
    suspend fun getVipGoodsList(
        @Path("goodsClass") goodsClass: String
    ): ApiResult<ArrayList<BuyGoodsInfoBean>>

    /**
     * This v3 search returns HomeSeekSearchBean, while submitHomeSeek above posts a HomeSeekBody
     * to the v2 seek path.
     */
    @GET("/v3/home/seekSearch")
    suspend fun searchHome(
        @QueryMap params: HashMap<String, String>
    ): ApiResult<HomeSeekSearchBean>
}
