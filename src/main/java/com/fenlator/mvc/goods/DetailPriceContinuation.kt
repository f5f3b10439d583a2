/*
 * Fetches the price of one chapter, passing its id as a decimal string, so chapter 42 is sent as
 * "42".
 */
package com.fenlator.mvc.goods

import app.api.ApiServices
import top.wangchenyan.common.net.ApiResult
import app.model3.AnthologyPriceBean

suspend fun DetailPriceContinuation(chapterId: Long): ApiResult<AnthologyPriceBean> {
    return ApiServices.getApiService().getChapterPrice(chapterId.toString())

}
