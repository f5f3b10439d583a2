package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model3.CouponPriceBean

//结算商品价格
suspend fun GoodsViewModel.GoodsComputePriceContinuation(productId: Long): ApiResult<CouponPriceBean> {
    // The map carries no couponKey entry, unlike the coupon variant that calls the same
    // computePrice endpoint.
    val map = HashMap<String, String>()
    map["productId"] = productId.toString()
 return ApiServices.getApiService().computePrice(map)

}
