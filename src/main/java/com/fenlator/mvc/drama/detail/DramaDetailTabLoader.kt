/*
 * Loads songs and tags with both arguments fixed at 1 and discards the result.
 */
package com.fenlator.mvc.drama.detail

internal suspend inline fun DramaDetailFragment.loadTabs() {
    dramaViewModel.loadSongsAndTags(1, 1)
}
