/*
 * Unwraps the drama page payload from a response, passing a null payload through unchanged.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.HttpResult

object DramaPageExtractor : (HttpResult<DramaPageBean>) -> DramaPageBean? {
    override fun invoke(response: HttpResult<DramaPageBean>): DramaPageBean? = response.data
}
