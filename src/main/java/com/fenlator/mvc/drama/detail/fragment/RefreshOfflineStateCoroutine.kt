/*
 * Refreshes each chapter's offline state for a drama, then redraws every row from 0 to
 * dataList.size - 1.
 */
package com.fenlator.mvc.drama.detail.fragment

import app.model2.MediaChapterBean

internal suspend fun DramaEpisodeListFragment.refreshOfflineStateCoroutine(dramaId: Long, dataList: List<MediaChapterBean>) {
    updateOfflineState(dramaId, dataList)
    adapter.notifyItemRangeChanged(0, dataList.size)
}
