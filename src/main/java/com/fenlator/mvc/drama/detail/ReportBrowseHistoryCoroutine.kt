/*
 * Reports a browse of businessId with businessType 1; runCatching discards both the result and any
 * exception thrown, so the caller never sees a failure.
 */
package com.fenlator.mvc.drama.detail

import app.api.ApiServices
import app.model4.BrowseHistoryReport

class ReportBrowseHistoryCoroutine(
    private val businessId: Long
) {
    suspend fun invoke() {
        runCatching {
            ApiServices.getApiService().reportBrowseHistory(
                BrowseHistoryReport(businessId = businessId, businessType = 1)
            )
        }
    }
}
