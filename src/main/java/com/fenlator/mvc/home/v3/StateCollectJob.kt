/*
 * Renders every view-model UI state, using collectLatest so only the newest emission's handling
 * continues.
 */
package com.fenlator.mvc.home.v3

import kotlinx.coroutines.flow.collectLatest

private suspend fun HomeV3Fragment.collectState() {
        viewModel.state.collectLatest { uiState ->
            render(uiState)
        }
}
