package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

/** One rank list of the find page's ranking column: its column id, its title and its titles. */
data class RankItemBean(
    @Json(name = "columnId")
    var columnId: Int = 0,
    @Json(name = "title")
    var title: String = "",
    @Json(name = "data")
    var data: List<DramaBean> = arrayListOf()
)
