/*
 * Sends the elapsed milliseconds in a duration body, not an event list, tagged with the page's
 * request, page and business identifiers and the version; runCatching discards any exception.
 */
package com.fenlator.mvc.home.v3

import com.fenlator.mvc.discover.DiscoverApi

// Reports how long the page was shown; failures are ignored.
internal suspend fun HomeV3ViewModel.reportDuration(
    page: HomeV3PageData,
    version: String,
    durationMs: Long,
) {
    runCatching {
        DiscoverApi.Provider.get().reportDurationEvent(
            HomeV3DurationBody(
                requestId = page.requestId,
                pageId = page.pageId,
                businessType = page.businessType,
                version = version,
                durationMs = durationMs,
            ),
        )
    }
}
