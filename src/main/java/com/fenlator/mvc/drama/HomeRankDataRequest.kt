package com.fenlator.mvc.drama

import app.api.ApiServices
import app.model4.HomeRankingBean
import app.response.ApiResult

suspend fun homeRankDataRequest(
    columnType: Int,
    isMore: Boolean,
    pageNum: Int,
    pageSize: Int
): ApiResult<HomeRankingBean> {
    // Every parameter is sent as a string, so isMore goes out as "true" or "false".
    val map = hashMapOf(
        "columnType" to columnType.toString(),
        "isMore" to isMore.toString(),
        "pageNum" to pageNum.toString(),
        "pageSize" to pageSize.toString(),
    )
    return ApiServices.getApiService().getRankData(map)
}
