package com.fenlator.mvc.goods

import app.model4.PayOrderPlaceBean
import top.wangchenyan.common.net.ApiResult

/** The server's answer to placing a product order (/v3/pay/order/place): the placed order in the envelope. */
typealias ApiProductPlaceOrderResponse = ApiResult<PayOrderPlaceBean>
