package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model4.HomeInfoBean

suspend fun DetailInfoContinuation(businessType: Int,businessId: Long): ApiResult<HomeInfoBean> {
    // Both ids are sent as decimal strings in one query map.
    val map = HashMap<String, String>()
    map["businessType"] = businessType.toString()
    map["businessId"] = businessId.toString()
    return ApiServices.getApiService().getDetailInfo(map)

}
