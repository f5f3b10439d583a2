/*
 * Builds a string map of the business type and id, for example 2 and 15 become "2" and "15", and
 * returns the detail-info response untyped as Any?.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices

suspend fun GoodsViewModel.DetailInfoContinuation(businessType: Int,businessId: Long):Any? {
    val map = HashMap<String, String>()
    map["businessType"] = businessType.toString()
    map["businessId"] = businessId.toString()
    return ApiServices.getApiService().getDetailInfo(map)

}
