/*
 * Fetches the VIP goods list for one goods class, passing the class number to the API as a string.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model3.BuyGoodsInfoBean

suspend fun GoodsViewModel.GoodsListVipContinuation(goodsClass: Int): ApiResult<ArrayList<BuyGoodsInfoBean>> {
    return ApiServices.getApiService().getVipGoodsList(goodsClass.toString())

}
