/*
 * Moshi-mapped page of DramaBean rows with a total, the current page and an over flag.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

data class DramaPageBean(
    @Json(name = "over")
    var over: Boolean = false,
    @Json(name = "rows")
    var rows: List<DramaBean> = arrayListOf(),
    @Json(name = "total")
    var total: Int = 0,
    @Json(name = "curPage")
    var curPage: Int = 0
)
