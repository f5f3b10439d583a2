package com.fenlator.mvc.mine

import app.model4.HomeListBean
import app.model4.HomeNavListBean
import order.bean.ListenOrderHistoryBean
import top.wangchenyan.common.net.ApiResult
import kotlin.coroutines.Continuation

/*
 * The history pages' (HistoryFragment, ListenFragment) requests, as the blocks they hand to the view
 * model's request helper. Each runs the request function of its own file; the last argument is the
 * continuation the callers pass (null).
 */

/** The listen categories; the callers pass the business type 1, which the nav list request does not take. */
@Suppress("UNCHECKED_CAST")
class HomeNavListRequest(
    @Suppress("UNUSED_PARAMETER") businessType: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<ArrayList<HomeNavListBean>> {
    override suspend fun invoke(): ApiResult<ArrayList<HomeNavListBean>> =
        homeNavListRequest() as ApiResult<ArrayList<HomeNavListBean>>
}

/** The listen history of one business type. */
@Suppress("UNCHECKED_CAST")
class ListenHistoryRequest(
    private val businessType: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<HomeListBean> {
    override suspend fun invoke(): ApiResult<HomeListBean> = listenHistoryRequest(businessType) as ApiResult<HomeListBean>
}

/** One page of the purchase history. */
@Suppress("UNCHECKED_CAST")
class ListenOrderHistoryRequest(
    private val businessType: Int,
    private val tradeState: Int,
    private val orderType: Int,
    private val pageNum: Int,
    private val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<ListenOrderHistoryBean> {
    override suspend fun invoke(): ApiResult<ListenOrderHistoryBean> =
        listenOrderHistoryRequest(businessType, tradeState, orderType, pageNum, pageSize) as ApiResult<ListenOrderHistoryBean>
}

/** Removes one history record. */
@Suppress("UNCHECKED_CAST")
class ListenHistoryRemoveRequest(
    private val historyId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<Boolean> {
    override suspend fun invoke(): ApiResult<Boolean> = listenHistoryRemoveRequest(historyId) as ApiResult<Boolean>
}

/** Removes the records of several titles at once. */
@Suppress("UNCHECKED_CAST")
class ListenHistoryBatchRemoveRequest(
    private val businessIds: List<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<Boolean> {
    override suspend fun invoke(): ApiResult<Boolean> = listenHistoryBatchRemoveRequest(businessIds) as ApiResult<Boolean>
}
