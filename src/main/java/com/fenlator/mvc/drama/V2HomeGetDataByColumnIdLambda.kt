/*
 * Fetches one page of a home column through ApiServices getDataByColumnId, packing columnId,
 * columnType and both paging values into one string map.
 */
package com.fenlator.mvc.drama

import app.api.ApiServices

/**
 * V2首页，栏目下数据
 */
suspend fun v2HomeGetDataByColumnId(
    columnId: Long,
    columnType: Int,
    pageNum: Int,
    pageSize: Int
) = ApiServices.getApiService().getDataByColumnId(
    HashMap<String, String>().apply {
        put("columnType", columnType.toString())
        put("columnId", columnId.toString())
        put("pageNum", pageNum.toString())
        put("pageSize", pageSize.toString())
    }
)
