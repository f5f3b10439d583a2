/*
 * Generic page of list results mapped from JSON by Moshi, holding the items plus paging fields
 * such as current page, page count, total and an over flag.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

data class BaseListResponseBody<T>(
    @Json(name = "curPage")
    val curPage: Int,

    @Json(name = "datas")
    val datas: List<T>,

    @Json(name = "offset")
    val offset: Int,

    @Json(name = "over")
    val over: Boolean,

    @Json(name = "pageCount")
    val pageCount: Int,

    @Json(name = "size")
    val size: Int,

    @Json(name = "total")
    val total: Int,
)
