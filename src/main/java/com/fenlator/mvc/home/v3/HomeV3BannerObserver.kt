/*
 * Forwards banner updates to the app-wide FmApp.eventViewModel.bannerEvent, but only while the
 * fragment is at least RESUMED.
 */
package com.fenlator.mvc.home.v3

import androidx.lifecycle.Lifecycle
import com.fenlator.FmApp
import com.fenlator.mvp.model.bean.Banner

/**
 * V3 banner 监听：仅在视图至少处于 RESUMED 时，将 banner（为空时使用默认 Banner）转发给全局事件。
 */
internal class HomeV3BannerObserver(
    private val fragment: HomeV3Fragment
) : (Banner?) -> Unit {

    override fun invoke(banner: Banner?) {
        // Updates that arrive while the fragment is paused or earlier are dropped, not queued.
        if (fragment.lifecycle.currentState < Lifecycle.State.RESUMED) return
        FmApp.eventViewModel.bannerEvent.setValue(
            banner ?: Banner(0, false)
        )
    }
}
