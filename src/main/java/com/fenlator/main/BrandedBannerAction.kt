/*
 * A no-argument callback that, when invoked, applies the banner it was given to MainActivity.
 */
package com.fenlator.main

import com.fenlator.mvp.model.bean.Banner

class BrandedBannerAction(private val self:MainActivity, private val brandedBanner: Banner) : Function0<Unit> {
    override operator fun invoke(): Unit {
        self.applyBanner(brandedBanner)
    }
}
