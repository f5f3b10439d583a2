/*
 * Stores the loaded RecCatListBean list on the presenter only for page 1, where RecCatFallback
 * reads it when a load fails.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.RecCatListBean

class RecCatCacheAction(
    private val page: Int,
    private val startTime: Long,
    private val presenter: FindPresenter,
) : (List<RecCatListBean>?) -> Unit {
    override fun invoke(cats: List<RecCatListBean>?) {
        if (page == 1) {
            presenter.recCatList = cats
        }
        System.currentTimeMillis()
    }
}
