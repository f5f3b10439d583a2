/*
 * Unwraps the list payload from a response, leaving a null payload null.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.HttpResult

object ListExtractor : (HttpResult<List<*>>) -> List<*>? {
    override fun invoke(response: HttpResult<List<*>>): List<*>? =
        response.data
}
