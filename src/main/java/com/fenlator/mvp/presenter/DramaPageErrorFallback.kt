/*
 * Turns any error into an empty, finished drama page for the requested page number, so subscribers
 * get a normal page instead of a failure.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean

class DramaPageErrorFallback(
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
