/*
 * Fetches one page of a home column through DiscoverApi getColumnItems. columnId is passed on its
 * own and the rest go as strings, so pageNum 2 becomes "2".
 */
package com.fenlator.mvc.drama

import com.fenlator.mvc.discover.DiscoverApi

/**
 * 首页V3 栏目下的媒资列表
 */
suspend fun homeV3ColumnItems(
    columnId: Long,
    businessType: Int,
    moreAction: String,
    pageNum: Int,
    pageSize: Int
) = DiscoverApi.getService().getColumnItems(
    columnId,
    HashMap<String, String>().apply {
        put("businessType", businessType.toString())
        put("moreAction", moreAction)
        put("pageNum", pageNum.toString())
        put("pageSize", pageSize.toString())
    }
)
