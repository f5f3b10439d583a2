/*
 * Holds the state of one drama's detail screen as StateFlows: the detail, the chapter list, the
 * tag list, the comment list, a loading flag and a loaded/total count. Its suspend methods call
 * DramaApi and SubscribeApi and wrap each outcome in a CommonResult. Chapter rows get the same
 * treatment on every path: the work's cover is stamped on each row, and null url or srtUrl becomes
 * an empty string. Set dramaId and useServerTime before loading. loadSongsAndTags fills _detail,
 * which later calls read for the cover and which subscribe needs.
 */
package com.fenlator.mvc.drama.detail.viewmodel

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.model.CommentReplyBo
import app.model2.GuessYouKeBean
import app.model2.MediaBean
import app.model2.MediaChapterBean
import app.model2.MediaChapterPageData
import app.model2.MediaCommentPageData
import comment.CommentBean
import common.result.CommonResult
import app.model4.HomeInfoBean
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.mvc.mine.subscribe.SubscribeApi
import com.fenlator.mvc.mine.subscribe.SubscribeSaveBody
import com.fenlator.service.likesong.LikeSongProcessor
import json.LoggerInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import top.wangchenyan.common.CommonApp

/**
 * 作品详情（漫剧）：Api 封装、分集分页、状态绑定；不持有 Activity/控件引用。
 */
class DramaDetailViewModel(
    private val userService: UserService,
) : ViewModel(){

    private val TAG = DramaDetailViewModel::class.java.simpleName
    /**
     * Written by loadSongsAndTags after the subscription refresh and by subscribe. loadSongs and
     * fetchSongPage read it for the cover, and subscribe reads it for the business type and id.
     */
    private val _detail = MutableStateFlow<MediaBean?>(null)
    val detail: StateFlow<MediaBean?> = _detail

    /**
     * loadSongs and loadSongsAndTags replace this list. fetchSongPage appends to it only when
     * appendToList is true.
     */
    private val _songList = MutableStateFlow<List<MediaChapterBean>>(emptyList())
    val songList: StateFlow<List<MediaChapterBean>> = _songList

    /** 标签列表；业务类型由入参传入。 */
    private val _tagList = MutableStateFlow<List<CommentBean>>(emptyList())
    val tagList: StateFlow<List<CommentBean>> = _tagList

    private val _reportTypes = MutableStateFlow<List<Any>>(emptyList())

    private val _reportSubmitResult = MutableStateFlow<Any?>(null)
    private val _commentList = MutableStateFlow<List<HomeInfoBean>>(emptyList())
    val commentList: StateFlow<List<HomeInfoBean>> = _commentList

    /** true 表示正在加载分集列表（如拉取分页）。 */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /** Pair(当前已加载条数, 总条数)。 */
    private val _count = MutableStateFlow(0 to 0)
    /**
     * Only loadSongs updates this pair, once after each page. For example, pages of 20, 20 and 5
     * rows with a total of 45 give 20 to 45, then 40 to 45, then 45 to 45.
     */
    val count: StateFlow<Pair<Int, Int>> = _count

    /** 作品 ID。 */
    var dramaId: Long = 0L

    /** 是否用服务器时间请求分集列表；true 时随请求带 serverTime。 */
    var useServerTime: Boolean = false


    /**
     * Offsets the last recorded server time by the monotonic time elapsed since elapsedBase, so
     * device clock changes don't shift it. For example, a base of 1,000,000 with 5,000 ms elapsed
     * gives 1,005,000. With no base recorded, the device wall clock is used.
     */
    private fun currentServerTime(): Long {
        val base = LoggerInterceptor.serverTime
        return if (base > 0L) {
            val elapsed = SystemClock.elapsedRealtime() - LoggerInterceptor.elapsedBase
            base + elapsed
        } else {
            System.currentTimeMillis()
        }
    }

    /** 加载分集列表（分页直到取完） */
    @JvmName("loadAllChapterData")
    suspend fun loadSongs(businessType: Int): CommonResult<List<MediaChapterBean>> {
        checkTagDebug(TAG)
        // Every exit path clears this flag: an early first-page return, a normal finish and the
        // exception handler.
        _loading.value = true
        return try {
            // Paging stops on an empty page, on a page shorter than 20 rows, or when a later page
            // fails. A total of 45 therefore takes three requests: 20, 20 and 5 rows.
            val pageSize = 20
            var pageNum = 1
            val songs = mutableListOf<MediaChapterBean>()
            // Computed once, so every page in this run is requested with the same time.
            val serverTime = if (useServerTime) currentServerTime() else null
            // 尚无详情时先拉取详情以取封面
            val streamCover = (_detail.value
                ?: DramaApi.ServiceHolder.getService().getDetailInfo(dramaId).b() as MediaBean?)?.coverImgUrl ?: ""
            while (true) {
                val res = runCatching {
                    DramaApi.ServiceHolder.getService().getChapterList(
                        dramaId, businessType, pageNum, pageSize, serverTime = serverTime
                    )
                }
                // A failed or non-200 first page returns failure. A failed or non-200 later page
                // stops paging but keeps the pages already collected, so the call can still return
                // success with a partial list.
                if (res.isFailure || res.getOrThrow().a() != 200) {
                    checkTagDebug(TAG)
                    if (pageNum == 1) {
                        _loading.value = false
                        // The message comes only from a thrown exception, so a response whose a()
                        // is not 200 yields a null message.
                        return CommonResult.Factory.create(msg = res.exceptionOrNull()?.message)
                    }
                    break
                }
                val page = res.getOrThrow().b() as MediaChapterPageData?
                val rows = page?.rows ?: emptyList()
                if (rows.isEmpty()) {
                    checkTagDebug(TAG)
                    break
                }
                // 封面取作品封面，url/srtUrl 为空时置为空串
                val withSrt = rows.map { mc ->
                    val playUrl = mc.url ?: ""
                    val lrcUrl = mc.srtUrl ?: ""
                    mc.copy(coverImgUrl = streamCover, srtUrl = lrcUrl, url = playUrl)
                }
                // The set starts with the ids already collected, and add returns false on a
                // repeat. A duplicate id is therefore dropped whether it appeared on an earlier
                // page or earlier on the same page.
                val existingIds = songs.map { it.chapterId }.toHashSet()
                songs += withSrt.filter { existingIds.add(it.chapterId) }
                val total = page?.total ?: songs.size
                _count.value = songs.size to total
                checkTagDebug(TAG)
                if (rows.size < pageSize) break
                pageNum++
            }
            // An empty result leaves the previously published list untouched.
            if (songs.isNotEmpty()) {
                val unique = songs.distinctBy { it.chapterId }
                _songList.value = unique
                checkTagDebug(TAG)
            }
            _loading.value = false
            CommonResult(CommonApp.b().d.e, songs.distinctBy { it.chapterId }, null)
        } catch (e: Exception) {
            checkTagDebug(TAG)
            _loading.value = false
            CommonResult.Factory.create(msg = e.message)
        }
    }

    /** 拉取作品详情与一页分集，更新 detail 与 songList */
    @JvmName("loadChapterData")
    suspend fun loadSongsAndTags(businessType: Int, pageNum: Int?): CommonResult<Unit> {
        checkTagDebug(TAG)
        // Both requests run before either is checked. A detail failure takes precedence, so its
        // message is the one returned.
        val mediaRes = runCatching {
            DramaApi.ServiceHolder.getService().getDetailInfo(dramaId)
        }
        val resMedia = runCatching {
            val serverTime = if (useServerTime) currentServerTime() else null
            DramaApi.ServiceHolder.getService().getChapterList(
                dramaId,
                businessType,
                pageNum,
                serverTime = serverTime
            )
        }
        if (mediaRes.isFailure || mediaRes.getOrThrow().a() != 200) {
            checkTagDebug(TAG)
            return CommonResult.Factory.create(msg = mediaRes.exceptionOrNull()?.message)
        }
        if (resMedia.isFailure || resMedia.getOrThrow().a() != 200) {
            checkTagDebug(TAG)
            return CommonResult.Factory.create(msg = resMedia.exceptionOrNull()?.message)
        }
        val media = mediaRes.getOrThrow().b() as MediaBean?
        _detail.value = refreshSubscribeCount(media, businessType)

        val page = resMedia.getOrThrow().b()!! as MediaChapterPageData
        val rows = page.rows
        checkTagDebug(TAG)
        val streamCover = media?.coverImgUrl ?: ""
        val withSrt = rows.map { mc ->
            val playUrl = mc.url ?: ""
            val lrcUrl = mc.srtUrl ?: ""
            mc.copy(coverImgUrl = streamCover, srtUrl = lrcUrl, url = playUrl)
        }
        // This replaces the whole list with one page. pageNum is passed through, and no page size
        // is sent.
        _songList.value = withSrt
        checkTagDebug(TAG)
        return CommonResult(CommonApp.b().d.e, Unit, null)
    }

    /** 拉取单页分集列表并返回；appendToList 为 true 时写入 songList。 */
    @JvmName("loadChapterPageData")
    suspend fun fetchSongPage(
        businessType: Int,
        pageNum: Int,
        pageSize: Int,
        orderCode: Int?,
        orderByColumn: Int?,
        appendToList: Boolean,
    ): CommonResult<List<MediaChapterBean>> {
        checkTagDebug(TAG)
        return try {
            val serverTime = if (useServerTime) currentServerTime() else null
            // Uses the cover from the loaded detail. If none is loaded yet, the detail is fetched
            // here, but only its cover is used and _detail stays unchanged.
            val streamCover = (_detail.value
                ?: DramaApi.ServiceHolder.getService().getDetailInfo(dramaId).b() as MediaBean?)?.coverImgUrl ?: ""
            val resMedia = DramaApi.ServiceHolder.getService().getChapterList(
                dramaId,
                businessType,
                pageNum,
                pageSize,
                orderCode,
                orderByColumn,
                serverTime = serverTime
            )
            // On a code other than 200, the call returns that code with the d() message instead of
            // the page.
            if (resMedia.a() != 200) {
                val code = resMedia.a()
                val msg = resMedia.d()
                // 失败码与成功码相同时改用 Int.MIN_VALUE
                return CommonResult(if (code == CommonApp.b().d.e) Int.MIN_VALUE else code, null, msg)
            }
            val page = resMedia.b() as MediaChapterPageData?
            val rows = page?.rows ?: emptyList()
            val withSrt = rows.map { mc ->
                val playUrl = mc.url ?: ""
                val lrcUrl = mc.srtUrl ?: ""
                mc.copy(coverImgUrl = streamCover, srtUrl = lrcUrl, url = playUrl)
            }
            // Rows are appended as they come, with no chapterId filtering, and _count is not
            // touched.
            if (appendToList) _songList.value = _songList.value + withSrt
            // Only this page's rows are returned, not the accumulated list.
            CommonResult(CommonApp.b().d.e, withSrt, null)
        } catch (e: Exception) {
            checkTagDebug(TAG)
            CommonResult.Factory.create(msg = e.message)
        }
    }

    /** 拉取标签列表（getCommentList）并写入 _tagList。 */
    @JvmName("loadCommentData")
    suspend fun fetchTags(businessType: Int,pageNo:Int?,sort: Int): CommonResult<Unit> {
        checkTagDebug(TAG)
        val resMedia = runCatching {
            val streamDramaId = dramaId
            // The page size is fixed at 20, and sort is passed through unchanged.
            DramaApi.ServiceHolder.getService().getCommentList(streamDramaId, businessType, pageNo, sort, 20)
        }
        return if (resMedia.isSuccess && resMedia.getOrThrow().a() == 200) {
            val page = resMedia.getOrThrow().b() as MediaCommentPageData?
            _tagList.value = page?.rows ?: emptyList()
            checkTagDebug(TAG)
            CommonResult(CommonApp.b().d.e, Unit, null)
        } else {
            checkTagDebug(TAG)
            CommonResult.Factory.create(msg = resMedia.exceptionOrNull()?.message)
        }
    }

    /**拉取評論列表 并写入 _commentList **/
    @JvmName("loadGuessLikeData")
    suspend fun fetchComments(businessType:Int,dramaId: Long,
                              categoryIdAdapter :Long?, pageNo:Int, pageSize: Int): CommonResult<Unit> {
        checkTagDebug(TAG)
        // A null or zero category clears the list and reports success without making any request.
        if(categoryIdAdapter == null || categoryIdAdapter == 0L) {
            _commentList.value = emptyList()
            return CommonResult(CommonApp.b().d.e, Unit, null)
        }
        // Every value is sent as a string. The dramaId parameter is used here, not the dramaId
        // field.
        val params = hashMapOf(
            "businessType" to businessType.toString(),
            "businessId" to dramaId.toString(),
            "categoryId" to categoryIdAdapter.toString(),
            "pageNum" to pageNo.toString(),
            "pageSize" to pageSize.toString()
        )
        val resMedia = runCatching {
            DramaApi.ServiceHolder.getService().getGuess(params)
        }
        return if (resMedia.isSuccess && resMedia.getOrThrow().a() == 200) {
            val data = resMedia.getOrThrow().b() as GuessYouKeBean?
            _commentList.value = data?.rows ?: emptyList()
            checkTagDebug(TAG)
            CommonResult(CommonApp.b().d.e, Unit, null)
        } else {
            checkTagDebug(TAG)
            CommonResult.Factory.create(msg = resMedia.exceptionOrNull()?.message)
        }
    }
    /**
     * Posts the text against the given business type and the dramaId parameter on the IO
     * dispatcher. Exceptions are not caught here and propagate to the caller. Success is decided
     * by e(). On failure, a code equal to the success branch's code is replaced with
     * Int.MIN_VALUE, so a failure never shares it.
     */
    @JvmName("replyComment")
    suspend fun fetchWithIo(businessType:Int,dramaId: Long, text:String?):CommonResult<Unit>{
        val response = withContext(Dispatchers.IO) {
            DramaApi.ServiceHolder.getService().replyComment(CommentReplyBo(businessType, dramaId, null, text))
        }
        return if (response.e()) {
            CommonResult(CommonApp.b().d.e, Unit, null)
        } else {
            val code = response.a()
            val msg = response.d()
            CommonResult(if (code != CommonApp.b().d.e) code else Int.MIN_VALUE, null, msg)
        }
    }
    /** 檢測當前漫劇訂閱狀態 **/
    @JvmName("syncSubscribeStatus")
    suspend fun refreshSubscribeCount(detail: MediaBean?, businessType: Int): MediaBean? {
        // Returns the input unchanged when it is null or has a non-positive businessId.
        if (detail == null || detail.businessId <= 0L) return detail
        // The detail's own businessType wins over the argument.
        val type = detail.businessType ?: businessType
        val res = runCatching {
            SubscribeApi.SubscribeApiHolder.api.querySubscribe(type,detail.businessId )
        }.getOrNull()
        // Only an explicit true marks the detail subscribed; null counts as false.
        return if (res != null && res.isSuccess) detail.copy(subscribed = res.c().subscribed == true) else detail
    }

    /**
     * Sends the loaded detail's type and businessId, with type 1 when businessType is null. On
     * success, the returned subscribed value is written back into _detail. Before any detail is
     * loaded, the call returns Factory.create() without a request. Like fetchWithIo, it does not
     * catch exceptions, and failure codes are remapped the same way.
     */
    @JvmName("toggleSubscribe")
    suspend fun subscribe(
    ):CommonResult<Unit>{
        val detail = this@DramaDetailViewModel._detail.value
        if(detail == null){
            return CommonResult.Factory.create()
        }
        val type = detail.businessType ?: 1
        val response = withContext(Dispatchers.IO) {
            SubscribeApi.SubscribeApiHolder.api.saveOrCancel(SubscribeSaveBody(type, detail.businessId))
        }

        return if(response.isSuccess) {
            val subscribed = response.c().subscribed
            val updated =detail.copy(subscribed = subscribed == true)
            this@DramaDetailViewModel._detail.value = updated
            CommonResult(CommonApp.b().d.e, Unit, null)
        } else {
            CommonResult(
                code = if (response.a() == CommonApp.b().d.e) Int.MIN_VALUE else response.a(),
                data = null, msg = response.d()
            )
        }
    }

    @JvmField var likeSongService: LikeSongProcessor?=null
    internal var pendingRefresh = false
    internal var retryCount = 0

}
