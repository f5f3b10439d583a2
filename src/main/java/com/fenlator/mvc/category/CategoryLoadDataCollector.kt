/*
 * Shows loading, loads a page for the current business type, then shows success or the result's
 * error message.
 */
package com.fenlator.mvc.category

internal suspend fun CategoryFragment.loadDataCollector() {
	showLoading()
	val result = viewModel.loadPage(viewModel.businessType.value.toInt(), 0L, 1, 9)
	if (result.isSuccess()) {
		showSuccess()
	} else {
		showError(result.msg)
	}
}
