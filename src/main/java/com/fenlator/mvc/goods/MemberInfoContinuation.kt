package com.fenlator.mvc.goods

import app.api.ApiServices

suspend fun GoodsViewModel.MemberInfoContinuation():Any? {
    // This request takes no parameters and builds no query map.
    return ApiServices.getApiService().getMemberInfo()
}
