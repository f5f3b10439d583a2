package com.fenlator.common

import app.api.ApiServices

/**
 * banner图
 */
suspend fun loadBannerListCoroutine(type: Int) =
    ApiServices.getApiService().getBannerList(type)
