/*
 * Suspends while collecting isLoadingState, showing discoveryErrorView whenever the latest value
 * is true and hiding it otherwise.
 */
package com.fenlator.mvc.search

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchFragment.initDiscoveryErrorJob() {
    viewModel.isLoadingState.collectLatest { isLoading ->
        contentBinding.discoveryErrorView.isVisible = isLoading
    }
}
