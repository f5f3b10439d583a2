/*
 * Sends one conversion as a single-item event list carrying the page's request, page and business
 * identifiers plus the version; runCatching drops any exception, leaving the caller no result.
 */
package com.fenlator.mvc.home.v3

import com.fenlator.mvc.discover.DiscoverApi

// Reports a single conversion event for the page; failures are ignored.
internal suspend fun HomeV3ViewModel.reportConversion(
    page: HomeV3PageData,
    version: String,
    event: HomeV3Event,
) {
    runCatching {
        DiscoverApi.Provider.get().reportConversionEvent(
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
