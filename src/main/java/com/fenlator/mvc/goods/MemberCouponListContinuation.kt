package com.fenlator.mvc.goods

import app.api.ApiServices

//商品的下单使用的优惠券
 suspend fun GoodsViewModel.MemberCouponListContinuation(state: Int,pageNum: Int,pageSize: Int,productId: Long?):Any? {
    val map = HashMap<String, String>()
    // A null productId is sent as the text "null", because toString on a null Long yields that.
    map["productId"] = productId.toString()
    map["state"] = state.toString()
    map["pageNum"] = pageNum.toString()
    map["pageSize"] = pageSize.toString()
    return ApiServices.getApiService().getCouponList(map)

}
