package com.fenlator.mvc.mine

import api.apiService

suspend fun listenHistoryRequest(businessType: Int): Any? {
    // businessType is sent as its decimal string.
    return apiService.listenHistory(businessType.toString())
}
