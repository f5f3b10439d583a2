/*
 * A page of recommended categories as Gson reads it, with paging numbers, a total, an over flag,
 * rows and channel items. Missing keys fall back to page 1, size 15 and over true, so a reply
 * without the flag reads as the last page.
 */
package com.fenlator.mvc.home.v3

import nav.BusinessItem
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation
import app.model4.RecommendCateDataBean

data class HomeV3RecommendCategoriesPage(
    @FieldKeyAnnotation("pageNum") val pageNum: Int = 1,
    @FieldKeyAnnotation("pageSize") val pageSize: Int = 15,
    @FieldKeyAnnotation("total") val total: Long = 0L,
    @FieldKeyAnnotation("over") val over: Boolean = true,
    @FieldKeyAnnotation("rows") val rows: List<RecommendCateDataBean> = emptyList(),
    /** Without a business type the reply lists the channel tabs. */
    @FieldKeyAnnotation("items") val items: List<BusinessItem> = emptyList(),
)
