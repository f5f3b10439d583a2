/*
 * Fetches one page of order history, passing all five arguments as a map of strings.
 */
package com.fenlator.mvc.mine

import app.api.ApiServices

suspend fun listenOrderHistoryRequest(
    businessType: Int,
    tradeState: Int,
    orderType: Int,
    pageNum: Int,
    pageSize: Int
): Any? {
    return ApiServices.getApiService().getOrderHistory(
        HashMap<String, String>().apply {
            this["businessType"] = businessType.toString()
            this["tradeState"] = tradeState.toString()
            this["orderType"] = orderType.toString()
            this["pageNum"] = pageNum.toString()
            this["pageSize"] = pageSize.toString()
        }
    )
}
