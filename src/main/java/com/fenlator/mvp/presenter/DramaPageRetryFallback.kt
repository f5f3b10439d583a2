/*
 * Replaces a failure with an empty page: over is true, total is 0, rows is empty and curPage is
 * the requested page.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean

class DramaPageRetryFallback(
    private val page: Int,
) : (Throwable) -> DramaPageBean {
    override fun invoke(error: Throwable): DramaPageBean {
        return DramaPageBean().apply {
            over = true
            rows = arrayListOf()
            total = 0
            curPage = page
        }
    }
}
