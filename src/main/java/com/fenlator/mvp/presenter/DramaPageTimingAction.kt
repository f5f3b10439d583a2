/*
 * Per-page callback holding a drama request's start time; it reads the clock when a page arrives.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean

class DramaPageTimingAction(
    private val startTime: Long,
) : (DramaPageBean?) -> Unit {
    override fun invoke(bean: DramaPageBean?) {
        System.currentTimeMillis()
    }
}
