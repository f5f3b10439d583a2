/*
 * Holds one page of home data as parsed by Gson, each field bound to the JSON key of the same
 * name: page and site ids, template keys, a raw theme JSON object, paging counters, and lists of
 * columns, rows and banners. Every constructor parameter has a default, so values not supplied
 * fall back to page 1, size 12, total 0, over true and empty lists.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3PageData(
    @field:FieldKeyAnnotation("pageId") val pageId: Long? = null,
    @field:FieldKeyAnnotation("siteId") val siteId: Long? = null,
    @field:FieldKeyAnnotation("businessType") val businessType: Int = 0,
    @field:FieldKeyAnnotation("scene") val scene: String? = null,
    @field:FieldKeyAnnotation("clientType") val clientType: String? = null,
    @field:FieldKeyAnnotation("layoutTemplateKey") val layoutTemplateKey: String? = null,
    @field:FieldKeyAnnotation("themeTemplateKey") val themeTemplateKey: String? = null,
    @field:FieldKeyAnnotation("themeConfig") val themeConfig: JsonObject? = null,
    @field:FieldKeyAnnotation("pageNum") val pageNum: Int = 1,
    @field:FieldKeyAnnotation("pageSize") val pageSize: Int = 12,
    @field:FieldKeyAnnotation("total") val total: Int = 0,
    @field:FieldKeyAnnotation("over") val over: Boolean = true,
    @field:FieldKeyAnnotation("requestId") val requestId: String? = null,
    @field:FieldKeyAnnotation("columns") val columns: List<HomeV3Column> = emptyList(),
    @field:FieldKeyAnnotation("rows") val rows: List<HomeV3Column> = emptyList(),
    @field:FieldKeyAnnotation("banners") val banners: List<HomeV3Banner> = emptyList()
) {
    // Columns, or rows when there are no columns.
    val displayItems: List<HomeV3Column> get() = if (columns.isEmpty()) rows else columns
}
