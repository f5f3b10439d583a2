/*
 * Turns any error into an empty, finished rank page with total 0 and the requested page number, so
 * page 2 yields curPage 2.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.RankPageBean

class RankPageErrorFallback(
    private val page: Int,
) : (Throwable) -> RankPageBean {
    override fun invoke(error: Throwable): RankPageBean {
        error.message
        return RankPageBean().apply {
            curPage = page
            over = true
            rows = arrayListOf()
            total = 0
        }
    }
}
