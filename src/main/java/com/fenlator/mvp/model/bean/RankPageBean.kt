package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

/**
 * One page of the ranking list on the find page. Missing keys fall back to an empty page: over
 * false, no rows, zero counts.
 */
data class RankPageBean(
    @Json(name = "over")
    var over: Boolean = false,
    @Json(name = "rows")
    var rows: List<RankItemBean> = arrayListOf(),
    @Json(name = "total")
    var total: Int = 0,
    @Json(name = "curPage")
    var curPage: Int = 0
)
