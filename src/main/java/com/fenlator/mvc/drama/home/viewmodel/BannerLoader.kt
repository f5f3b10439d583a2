package com.fenlator.mvc.drama.home.viewmodel

import app.api.ApiServices
import com.fenlator.net.NetCache

class BannerLoader(private val model: DramaViewModel) {

    suspend fun load() {
        // Failures are ignored; success also caches the list under the key BannerCacheLoader
        // reads.
        runCatching {
            ApiServices.getApiService().getBannerList(1)
        }.onSuccess {
            model.bannerFlow.value = it.data.orEmpty()
            NetCache.userCache.putJson("discover_banner", it.data.orEmpty())
        }
    }
}
