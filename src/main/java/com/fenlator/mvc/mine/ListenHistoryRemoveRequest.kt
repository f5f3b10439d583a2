package com.fenlator.mvc.mine

import api.apiService

/** 删除单条播放历史 */
suspend fun listenHistoryRemoveRequest(historyId: Long): Any? {
    // The id is sent as its decimal string.
    return apiService.listenHistoryRemove(historyId.toString())
}
