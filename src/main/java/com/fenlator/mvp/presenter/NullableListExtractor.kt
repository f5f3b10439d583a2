/*
 * Unwraps the list payload from a response, turning a null payload into an empty list.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.HttpResult

object NullableListExtractor : (HttpResult<List<*>>) -> List<*> {
    override fun invoke(response: HttpResult<List<*>>): List<*> = response.data ?: emptyList<Any?>()
}
