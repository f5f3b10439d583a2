/*
 * Loads songs and tags behind a loading dialog, then shows success or the result's error message.
 */
package com.fenlator.mvc.drama.detail

internal suspend fun DramaDetailFragment.loadData(businessType: Int) {
    showLoadingDialog()
    val res = dramaViewModel.loadSongsAndTags(businessType, 1)
    if (res.isSuccess()) {
        showLoadSuccess()
    } else {
        showLoadError(res.msg)
    }
}
