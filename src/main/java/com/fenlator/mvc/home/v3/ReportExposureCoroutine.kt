package com.fenlator.mvc.home.v3

import com.fenlator.mvc.discover.DiscoverApi

// Reports a batch of exposure events for the page; failures are ignored.
internal suspend fun HomeV3ViewModel.reportExposure(
    page: HomeV3PageData,
    version: String,
    deduped: List<HomeV3Event>,
) {
    // The whole batch goes in one request; an empty list still sends one.
    runCatching {
        DiscoverApi.Provider.get().reportExposureEvent(
            HomeV3EventBody(
                requestId = page.requestId,
                pageId = page.pageId,
                businessType = page.businessType,
                version = version,
                events = deduped,
            ),
        )
    }
}
