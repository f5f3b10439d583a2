/*
 * Requests one page from a caller-given endpoint through DiscoverApi getUrl, sending businessType,
 * moreAction, pageNum and pageSize as a map of string query values.
 */
package com.fenlator.mvc.drama

import com.fenlator.mvc.discover.DiscoverApi

/**
 * 首页V3 读取直接地址获取
 */
suspend fun homeV3EndpointItems(
    endpoint: String,
    businessType: Int,
    moreAction: String,
    pageNum: Int,
    pageSize: Int
) = DiscoverApi.getService().getUrl(
    endpoint,
    HashMap<String, String>().apply {
        put("businessType", businessType.toString())
        put("moreAction", moreAction)
        put("pageNum", pageNum.toString())
        put("pageSize", pageSize.toString())
    }
)
