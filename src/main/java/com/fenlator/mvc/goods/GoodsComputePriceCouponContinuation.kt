/*
 * Asks for a product's settlement price with a coupon by sending productId and couponKey, both as
 * decimal strings, through the same computePrice call used without a coupon.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model3.CouponPriceBean

//使用优惠券结算商品价格
suspend fun GoodsViewModel.GoodsComputePriceCouponContinuation(productId: Long,couponKey: Long): ApiResult<CouponPriceBean> {
    val map = HashMap<String, String>()
    map["productId"] = productId.toString()
    map["couponKey"] = couponKey.toString()
 return ApiServices.getApiService().computePrice(map)

}
