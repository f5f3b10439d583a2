/*
 * Sends all of the given business IDs in one request body and returns the untyped response.
 */
package com.fenlator.mvc.mine

import app.api.ApiServices
import message.model.BatchRemoveBody

/** 批量删除播放历史 */
suspend fun listenHistoryBatchRemoveRequest(businessIds: List<Long>): Any? {
    return ApiServices.getApiService().batchRemoveListenHistory(BatchRemoveBody(businessIds))
}
