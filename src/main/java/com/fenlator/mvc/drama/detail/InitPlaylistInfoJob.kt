/*
 * Follows the view model's detail flow with collectLatest, so each new value cancels the work on
 * the previous one, and null values are skipped.
 */
package com.fenlator.mvc.drama.detail

import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.collectLatest

private suspend fun initPlaylistInfo(fragment: DramaDetailFragment) {
    fragment.dramaViewModel.detail.collectLatest { mediaInfo ->
        if (mediaInfo != null) {
            mediaInfo.toString()
            checkTagDebug(fragment.logTag)
        }
    }
}
