package com.fenlator.mvc.goods

import app.api.ApiServices

suspend fun GoodsViewModel.DetailPriceContinuation(chapterId: Long):Any? {
    // The chapter id is sent to the service as its decimal string.
    return ApiServices.getApiService().getChapterPrice(chapterId.toString())

}
