/*
 * Loads one page of recommended category filters through DiscoverApi getRecommendCategories. All
 * four integers are sent as decimal strings, so displayMode 3 becomes "3".
 */
package com.fenlator.mvc.drama

import com.fenlator.mvc.discover.DiscoverApi

/**
 * 首页V3 推荐的分类筛选条件
 */
suspend fun homeV3RecommendCategories(
    businessType: Int,
    displayMode: Int,
    pageNum: Int,
    pageSize: Int
) = DiscoverApi.getService().getRecommendCategories(
    HashMap<String, String>().apply {
        put("businessType", businessType.toString())
        put("displayMode", displayMode.toString())
        put("pageNum", pageNum.toString())
        put("pageSize", pageSize.toString())
    }
)
