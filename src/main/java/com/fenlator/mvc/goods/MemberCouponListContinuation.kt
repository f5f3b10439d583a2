/*
 * Builds a query map for one page of a member's coupons in a given state, optionally narrowed to a
 * product, and returns the coupon list result from getCouponList.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model3.CouponListBean

//商品的下单使用的优惠券
 suspend fun MemberCouponListContinuation(state: Int,pageNum: Int,pageSize: Int,productId: Long?): ApiResult<CouponListBean> {
    val map = HashMap<String, String>()
    // A null productId is left out of the request.
    if (productId != null) map["productId"] = productId.toString()
    map["state"] = state.toString()
    map["pageNum"] = pageNum.toString()
    map["pageSize"] = pageSize.toString()
    return ApiServices.getApiService().getCouponList(map)

}
