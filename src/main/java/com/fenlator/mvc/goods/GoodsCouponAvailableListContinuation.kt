package com.fenlator.mvc.goods

import app.api.ApiServices

suspend fun GoodsViewModel.GoodsCouponAvailableListContinuation(state: Int,productId: Long):Any? {
    // state is sent beside productId, and loadCouponAvailableList always passes 0.
    val params = HashMap<String, String>()
    params["productId"] = productId.toString()
    params["state"] = state.toString()
    return ApiServices.getApiService().getAvailableCoupons(params)
}
