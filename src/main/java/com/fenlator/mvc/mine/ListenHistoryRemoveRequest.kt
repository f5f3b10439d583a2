/*
 * Deletes one history entry, passing its ID to the service as a string.
 */
package com.fenlator.mvc.mine

import app.api.ApiServices

/** 删除单条播放历史 */
suspend fun listenHistoryRemoveRequest(historyId: Long): Any? {
    return ApiServices.getApiService().removeListenHistory(historyId.toString())
}
