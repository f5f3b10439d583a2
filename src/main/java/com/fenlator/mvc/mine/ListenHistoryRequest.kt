/*
 * Fetches the history for one business type, which is sent as a string.
 */
package com.fenlator.mvc.mine

import app.api.ApiServices

suspend fun listenHistoryRequest(businessType: Int): Any? {
    return ApiServices.getApiService().getListenHistory(businessType.toString())
}
