/*
 * Fetches one chapter's barrages, publishes them and caches them.
 */
package com.fenlator.mvc.drama.home.viewmodel

import com.fenlator.mvc.drama.DramaApi
import com.fenlator.net.NetCache

class BarrageListLoader(private val chapterId: Long, private val model: DanMuViewModel) {

    suspend fun load() {
        // On failure the flow keeps its current list.
        runCatching {
            DramaApi.getService().getBarrageList(chapterId)
        }.onSuccess {
            model.barrageFlow.value = it.getBarrages()
            // The key ignores chapterId, so the cache holds whichever chapter loaded last.
            NetCache.userCache.putJson("media_barrage_list", it.getBarrages())
        }
    }
}
