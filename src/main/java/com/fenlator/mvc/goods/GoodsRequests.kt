package com.fenlator.mvc.goods

import app.api.ApiServices
import app.model4.BannerData
import order.bean.PayOrderDetailBean
import top.wangchenyan.common.net.ApiResult
import kotlin.coroutines.Continuation

/*
 * The VIP page's (BuyVipActivity) requests, as the blocks it hands to the goods view model's request
 * helper. The last argument is the continuation the callers pass (null).
 */

/** The banners of one placement type. */
class BannerListBlock(
    private val type: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<ArrayList<BannerData>> {
    override suspend fun invoke(): ApiResult<ArrayList<BannerData>> = ApiServices.getApiService().getBannerList(type)
}

/** Places an order for one product: the block the VIP popup hands on under its class name (GoodsPopupRequests.kt). */
typealias PlaceOrderBlock = V3PayOrderPlace

/** The state of one order, polled while it is being paid. */
class OrderDetailBlock(
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<PayOrderDetailBean> {
    override suspend fun invoke(): ApiResult<PayOrderDetailBean> = ApiServices.getApiService().getOrderDetail(orderId)
}
