/*
 * Unwraps the rank page payload from a response, passing a null payload through unchanged.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.HttpResult
import com.fenlator.mvp.model.bean.RankPageBean

object RankPageExtractor : (HttpResult<RankPageBean>) -> RankPageBean? {
    override fun invoke(response: HttpResult<RankPageBean>): RankPageBean? = response.data
}
