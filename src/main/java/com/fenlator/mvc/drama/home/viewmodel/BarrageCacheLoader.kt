/*
 * Copies the barrage list last saved in the user cache into the danmu view model's flow.
 */
package com.fenlator.mvc.drama.home.viewmodel

import app.barrage.BarrageItem
import com.fenlator.net.NetCache

class BarrageCacheLoader(private val model: DanMuViewModel) {

    suspend fun load() {
        // Returns early when nothing is cached, leaving the flow empty.
        val data = NetCache.userCache.getJsonArray("media_barrage_list", BarrageItem::class.java) ?: return
        model.barrageFlow.value = data
    }

}
