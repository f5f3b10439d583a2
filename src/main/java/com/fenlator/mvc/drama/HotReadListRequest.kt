package com.fenlator.mvc.drama

import app.api.ApiServices
import app.model4.HomeListBean
import app.response.ApiResult

suspend fun hotReadListRequest(
    businessType: Int,
    timeDimension: String,
    pageNum: Int,
    pageSize: Int
): ApiResult<HomeListBean> {
    // timeDimension is passed unchanged; the numeric fields are converted to strings for the query
    // map.
    val map = hashMapOf(
        "businessType" to businessType.toString(),
        "timeDimension" to timeDimension,
        "pageNum" to pageNum.toString(),
        "pageSize" to pageSize.toString(),
    )
    return ApiServices.getApiService().getHotList(map)
}
