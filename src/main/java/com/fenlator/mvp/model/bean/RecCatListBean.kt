package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

/** One recommended category on the find page: its name and the dramas it lists. */
data class RecCatListBean(
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "rows")
    var rows: List<DramaBean> = arrayListOf()
)
