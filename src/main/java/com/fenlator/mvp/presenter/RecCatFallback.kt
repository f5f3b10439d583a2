/*
 * On any error, returns the RecCatListBean list cached by RecCatCacheAction, or a new empty list.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.RecCatListBean

class RecCatFallback(
    private val presenter: FindPresenter,
) : (Throwable) -> List<RecCatListBean> {
    override fun invoke(error: Throwable): List<RecCatListBean> {
        return presenter.recCatList ?: arrayListOf()
    }
}
