package com.fenlator.mvc.drama

import app.api.ApiServices

/**
 * V2首页Banner
 */
suspend fun v2HomeBannerList(type: Int) = ApiServices.getApiService().getBannerList(type)
