/*
 * Requests the coupons available for a product together with a state value; both numbers become
 * strings in the query map sent to getAvailableCoupons.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model3.CouponAvailableBean

suspend fun GoodsViewModel.GoodsCouponAvailableListContinuation(state: Int,productId: Long): ApiResult<CouponAvailableBean> {
    val params = HashMap<String, String>()
    params["productId"] = productId.toString()
    params["state"] = state.toString()
    return ApiServices.getApiService().getAvailableCoupons(params)
}
