/*
 * Stores the loaded banner list on the presenter, but only for page 1, so BannerFallback can reuse
 * it after errors.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.Banner

class BannerCacheAction(
    private val page: Int,
    private val startTime: Long,
    private val presenter: FindPresenter,
) : (List<Banner>?) -> Unit {
    override fun invoke(banners: List<Banner>?) {
        if (page == 1) {
            presenter.banners = banners
        }
        System.currentTimeMillis()
    }
}
