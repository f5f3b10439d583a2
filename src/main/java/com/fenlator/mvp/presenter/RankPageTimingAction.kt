/*
 * Per-page callback holding a rank request's start time; it reads the clock when a page arrives.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.RankPageBean

class RankPageTimingAction(
    private val startTime: Long,
) : (RankPageBean?) -> Unit {
    override fun invoke(bean: RankPageBean?) {
        System.currentTimeMillis()
    }
}
