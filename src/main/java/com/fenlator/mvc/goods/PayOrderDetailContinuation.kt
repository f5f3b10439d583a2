/*
 * Fetches one order's details by id, passing the Long directly rather than building a string map.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import order.bean.PayOrderDetailBean

//订单详情
suspend fun PayOrderDetailContinuation(orderId: Long): ApiResult<PayOrderDetailBean> {
    return ApiServices.getApiService().getOrderDetail(orderId)
}
