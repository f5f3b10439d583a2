/*
 * Fetches one page of a home "more" list. Paging goes in the query map, while albumId,
 * businessType and a fixed 4 form the DataByConditionBean body.
 */
package com.fenlator.mvc.drama

import app.api.ApiServices
import data.DataByConditionBean

/**
 * V2首页，更多下的数据
 */
suspend fun v2HomeGetDataByCondition(
    albumId: Long,
    businessType: Int,
    pageNum: Int,
    pageSize: Int
) = ApiServices.getApiService().getDataByCondition(
    HashMap<String, String>().apply {
        put("pageNum", pageNum.toString())
        put("pageSize", pageSize.toString())
    },
    DataByConditionBean(
        albumId,
        businessType,
        4
    )
)
