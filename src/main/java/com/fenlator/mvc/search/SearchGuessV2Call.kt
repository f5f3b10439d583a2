/*
 * Builds a suspend lambda that sends page number, page size and, when it is not null, the business
 * type as string parameters to the guess endpoint.
 */
package com.fenlator.mvc.search

import app.api.ApiServices

fun v2SearchGuessV2(
    businessType: Int?, pageNum: Int, pageSize: Int
) = suspend {
    val map = HashMap<String, String>().apply {
        businessType?.let { bt -> put("businessType", bt.toString()) }
        put("pageNum", pageNum.toString())
        put("pageSize", pageSize.toString())
    }
    ApiServices.getApiService().getSearchGuess(map)
}
