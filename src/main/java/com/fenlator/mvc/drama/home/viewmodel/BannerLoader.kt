/*
 * Fetches banners from the discover service, publishes them and saves them under the key the cache
 * loader reads.
 */
package com.fenlator.mvc.drama.home.viewmodel

import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache

class BannerLoader(private val model: DramaViewModel) {

    suspend fun load() {
        // On failure nothing changes, so cached or empty banners stay.
        runCatching {
            DiscoverApi.getService().getMemberSubjects()
        }.onSuccess {
            // A null response becomes an empty list.
            model.bannerFlow.value = it?.banners.orEmpty()
            NetCache.userCache.putJson("discover_banner", it?.banners.orEmpty())
        }
    }
}
