/*
 * Fetches the banner list for a type and returns it untyped.
 */
package com.fenlator.mvc.goods

import app.api.ApiServices

suspend fun GoodsViewModel.HomeBannerListContinuation(type: Int):Any? {
    return ApiServices.getApiService().getBannerList(type)

}
