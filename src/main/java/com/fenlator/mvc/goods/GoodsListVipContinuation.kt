package com.fenlator.mvc.goods

import app.api.ApiServices

suspend fun GoodsViewModel.GoodsListVipContinuation(goodsClass: Int):Any? {
    // The goods class is sent as a decimal string, so 2 becomes "2".
    return ApiServices.getApiService().getVipGoodsList(goodsClass.toString())

}
