/*
 * Publishes the tapped banner through the app-wide eventViewModel.bannerSaveData. postValue can be
 * called from any thread, and observers receive the banner on the main thread.
 */
package com.fenlator.mvc.discover.home

import com.drakeet.multitype.MultiTypeAdapter
import com.fenlator.FmApp
import com.fenlator.mvp.model.bean.Banner

class BannerSaveHandler(
    private val adapter: MultiTypeAdapter
) : (Banner) -> Unit {
    override fun invoke(item: Banner) {
        FmApp.eventViewModel.bannerSaveData.postValue(item)
    }
}
