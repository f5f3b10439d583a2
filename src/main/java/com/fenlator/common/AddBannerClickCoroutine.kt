package com.fenlator.common

import app.api.ApiServices

/**
 * banner图标记点击
 */
suspend fun addBannerClickCoroutine(bannerId: Long) =
    ApiServices.getApiService().addBannerClickNum(bannerId)
