/*
 * Moves the feed through a fixed order of state writes: loading flags are set and old errors
 * cleared, the request runs, then either an error state or a complete new state is published.
 * Thrown request errors and non-200 or data-less responses end the same way, with a non-blank
 * message shown as text and otherwise the unknown-error string resource. The paging counters
 * currentPage and pageSize change only on success.
 */
package com.fenlator.mvc.home.v3

import com.fenlator.mvc.R
import kotlinx.coroutines.flow.update

// Loads one page of the home feed and publishes the loading, success or error state.
// On append, the incoming items are merged into the current columns, skipping items
// whose id is already shown; otherwise the page is passed through [loadBanners].
internal suspend fun HomeV3ViewModel.loadPage(
    refreshing: Boolean,
    append: Boolean,
    businessType: Int,
    pageNum: Int,
    version: String,
    audience: String,
) {
    // The start time is only taken for refreshes; awaitMinDuration gets it together with the
    // refreshing flag.
    val startedAt = if (refreshing) System.currentTimeMillis() else 0L
    mutableState.update {
        // Append sets loadingMore and refresh sets refreshing; loading is true only when neither
        // is requested.
        it.copy(
            loading = !append && !refreshing,
            refreshing = refreshing,
            loadingMore = append,
            errorMessage = null,
            errorMessageRes = null,
        )
    }
    val entirePage = runCatching { requestBannerPage(businessType, pageNum, version, audience) }
        .getOrElse { error ->
            awaitMinDuration(refreshing, startedAt)
            mutableState.update {
                it.copy(
                    loading = false,
                    refreshing = false,
                    loadingMore = false,
                    errorMessage = error.message?.takeIf(String::isNotBlank),
                    errorMessageRes = if (error.message.isNullOrBlank()) {
                        R.string.common_error_unknown
                    } else {
                        null
                    },
                )
            }
            return
        }
    awaitMinDuration(refreshing, startedAt)
    val data = entirePage.data
    if (entirePage.code != 200 || data == null) {
        mutableState.update {
            it.copy(
                loading = false,
                refreshing = false,
                loadingMore = false,
                errorMessage = entirePage.msg?.takeIf(String::isNotBlank),
                errorMessageRes = if (entirePage.msg.isNullOrBlank()) {
                    R.string.common_error_unknown
                } else {
                    null
                },
            )
        }
        return
    }
    val nextColumns = if (append) {
        val merged = mutableState.value.columns.toMutableList()
        for (column in data.displayItems) {
            val id = column.columnId
            // Null ids are never deduplicated; a known id, even one added earlier from this page,
            // is skipped. Shown 1,2 plus incoming 2,3,3,null gives 1,2,3,null.
            if (id != null && merged.any { it.columnId == id }) continue
            merged.add(column)
        }
        merged
    } else {
        loadBanners(businessType, version, audience, data)
    }
    currentPage = data.pageNum + 1
    // A zero or negative page size from the server falls back to 12.
    pageSize = data.pageSize.takeIf { it > 0 } ?: 12
    mutableState.value = HomeV3UiState(
        loading = false,
        refreshing = false,
        loadingMore = false,
        page = data,
        columns = nextColumns,
        errorMessage = null,
        errorMessageRes = null,
    )
}
