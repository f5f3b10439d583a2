/*
 * Sends a browse-history report for a business id and type, and discards any exception thrown.
 */
package com.fenlator.mvc.comic.player

import app.api.ApiServices
import app.model4.BrowseHistoryReport

internal suspend fun reportBrowseHistory(businessId: Long, businessType: Int) {
    // 上报失败时忽略
    runCatching {
        ApiServices.getApiService().reportBrowseHistory(BrowseHistoryReport(businessId, businessType))
    }
}
