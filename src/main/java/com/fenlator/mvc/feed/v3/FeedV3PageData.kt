/*
 * Holds one Gson-parsed page of feed rows, its paging cursor and more-pages flag, and defaults for
 * any fields the JSON omits.
 */
package com.fenlator.mvc.feed.v3

import com.google.gson.annotations.SerializedName

data class FeedV3PageData(
    @field:SerializedName("rows") val rows: List<FeedV3ItemBean> = emptyList(),
    @field:SerializedName("cursor") val cursor: String? = null,
    @field:SerializedName("hasMore") val hasMore: Boolean = false,
    @field:SerializedName("strategyVersion") val strategyVersion: String? = null,
    @field:SerializedName("batchId") val batchId: String? = null
)
