/*
 * Reports a browse-history entry for the given business type and id. runCatching catches any
 * failure, so the caller never sees an exception.
 */
package com.fenlator.mvc.novel.player

import app.api.ApiServices
import app.model4.BrowseHistoryReport

private class ReportBrowseHistory(
    private val businessType: Int,
    private val businessId: Long
) {
    suspend operator fun invoke() {
        runCatching {
            ApiServices.getApiService().reportBrowseHistory(
                BrowseHistoryReport(
                    businessId = businessId,
                    businessType = businessType
                )
            )
        }
    }
}
