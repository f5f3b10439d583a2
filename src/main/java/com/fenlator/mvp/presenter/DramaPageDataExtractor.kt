/*
 * Unwraps the data payload from a drama page response, passing a null payload on unchanged as the
 * result.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.HttpResult

object DramaPageDataExtractor : (HttpResult<DramaPageBean>) -> DramaPageBean? {
    override fun invoke(value: HttpResult<DramaPageBean>): DramaPageBean? {
        return value.data
    }
}
