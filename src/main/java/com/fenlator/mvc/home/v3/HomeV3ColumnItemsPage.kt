/*
 * Holds one page of column items: page number and size, total count, an end flag and the rows.
 * Missing keys default to page 1 of size 15, marked over, with no rows.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation
import app.model4.HomeInfoBean

data class HomeV3ColumnItemsPage(
    @field:FieldKeyAnnotation("pageNum") val pageNum: Int = 1,
    @field:FieldKeyAnnotation("pageSize") val pageSize: Int = 15,
    @field:FieldKeyAnnotation("total") val total: Long = 0L,
    @field:FieldKeyAnnotation("over") val over: Boolean = true,
    @field:FieldKeyAnnotation("rows") val rows: List<HomeInfoBean> = emptyList()
)
