/*
 * Copies the banner list last saved in the user cache into the home view model's banner flow.
 */
package com.fenlator.mvc.drama.home.viewmodel

import app.banner.BannerData
import com.fenlator.net.NetCache

class BannerCacheLoader(private val model: DramaViewModel) {

    suspend fun load() {
        // Returns early when nothing is cached, leaving the flow at its empty default.
        val data = NetCache.userCache.getJsonArray("discover_banner", BannerData::class.java) ?: return
        model.bannerFlow.value = data
    }

}
