package com.fenlator.mvc.drama

import app.model4.HomeListBean
import app.model4.HomeRankingBean
import com.fenlator.mvc.home.v3.HomeV3RecommendCategoriesResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import kotlin.coroutines.Continuation

/*
 * The ranking screen's (MoreRankingActivity) requests, as the blocks its Java code hands to the view
 * model's request helpers. The last argument is the continuation the Java callers pass (null).
 */

/** Hot list of one business type in one time span. */
class HotReadListRequest(
    private val businessType: Int,
    private val timeDimension: String,
    private val pageNum: Int,
    private val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<HomeListBean> {
    override suspend fun invoke(): BaseResponse<HomeListBean> = hotReadListRequest(businessType, timeDimension, pageNum, pageSize)
}

/** The recommendation groups of one business type. */
class HomeV3RecommendCategoriesLambda(
    private val businessType: Int,
    private val displayMode: Int,
    private val pageNum: Int,
    private val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> HomeV3RecommendCategoriesResponse {
    override suspend fun invoke(): HomeV3RecommendCategoriesResponse = homeV3RecommendCategories(businessType, displayMode, pageNum, pageSize)
}

/** The ranking groups of one business type. */
class HomeRankDataRequest(
    private val columnType: Int,
    private val isMore: Boolean,
    private val pageNum: Int,
    private val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<HomeRankingBean> {
    override suspend fun invoke(): BaseResponse<HomeRankingBean> = homeRankDataRequest(columnType, isMore, pageNum, pageSize)
}
