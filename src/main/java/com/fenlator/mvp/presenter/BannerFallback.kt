/*
 * On any error, returns the banners cached on the presenter, or an empty list when none are
 * cached.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.Banner

class BannerFallback(
    private val presenter: FindPresenter,
) : (Throwable) -> List<Banner> {
    override fun invoke(error: Throwable): List<Banner> {
        error.message
        return presenter.banners ?: emptyList()
    }
}
