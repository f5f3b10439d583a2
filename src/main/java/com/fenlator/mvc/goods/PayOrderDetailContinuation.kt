package com.fenlator.mvc.goods

import app.api.ApiServices

//订单详情
suspend fun GoodsViewModel.PayOrderDetailContinuation(orderId: Long):Any? {
    // orderId is passed as a Long, not converted to a string.
    return ApiServices.getApiService().getOrderDetail(orderId)
}
