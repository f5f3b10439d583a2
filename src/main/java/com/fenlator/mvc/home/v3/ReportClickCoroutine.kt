/*
 * Sends one click, wrapped in a single-item list, tagged with the page's request, page and
 * business identifiers and the given version; runCatching discards any exception, so callers see
 * no outcome.
 */
package com.fenlator.mvc.home.v3

import com.fenlator.mvc.discover.DiscoverApi

// Reports a single click event for the page; failures are ignored.
internal suspend fun HomeV3ViewModel.reportClick(
    page: HomeV3PageData,
    version: String,
    event: HomeV3Event,
) {
    runCatching {
        DiscoverApi.Provider.get().reportClickEvent(
            HomeV3EventBody(
                requestId = page.requestId,
                pageId = page.pageId,
                businessType = page.businessType,
                version = version,
                events = listOf(event),
            ),
        )
    }
}
