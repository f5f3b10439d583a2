/*
 * Models one home-page column as Gson reads it from JSON, with each field bound to the key in its
 * annotation. Two computed properties choose between overlapping fields: which of two item lists
 * to show, and which string to use as the source type.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation
import com.google.gson.JsonObject
import app.model4.HomeInfoBean

/**
 * Every constructor parameter has a default, so a key missing from the JSON leaves its field at
 * null, zero or an empty list.
 */
data class HomeV3Column(
    @field:FieldKeyAnnotation("columnId") val columnId: Long? = null,
    @field:FieldKeyAnnotation("title") val title: String? = null,
    @field:FieldKeyAnnotation("subTitle") val subTitle: String? = null,
    @field:FieldKeyAnnotation("businessType") val businessType: Int = 0,
    @field:FieldKeyAnnotation("columnType") val columnType: Int? = null,
    @field:FieldKeyAnnotation("displayMode") val displayMode: Int? = null,
    @field:FieldKeyAnnotation("displayModeKey") val displayModeKey: String? = null,
    @field:FieldKeyAnnotation("sourceType") val sourceType: String? = null,
    @field:FieldKeyAnnotation("itemLimit") val itemLimit: Int? = null,
    @field:FieldKeyAnnotation("typeLimit") val typeLimit: Int? = null,
    @field:FieldKeyAnnotation("orderNum") val orderNum: Int? = null,
    @field:FieldKeyAnnotation("moreAction") val moreAction: String? = null,
    @field:FieldKeyAnnotation("moreType") val moreType: Int? = null,
    @field:FieldKeyAnnotation("itemEndpoint") val itemEndpoint: String? = null,
    @field:FieldKeyAnnotation("sourceConfig") val sourceConfig: JsonObject? = null,
    @field:FieldKeyAnnotation("tracking") val tracking: JsonObject? = null,
    @field:FieldKeyAnnotation("data") val data: List<HomeInfoBean> = emptyList(),
    @field:FieldKeyAnnotation("items") val items: List<HomeInfoBean> = emptyList(),
    @field:FieldKeyAnnotation("bannerData") val bannerData: List<HomeV3Banner> = emptyList(),
    @field:FieldKeyAnnotation("rankData") val rankData: List<HomeV3RankGroup> = emptyList(),
    @field:FieldKeyAnnotation("recommendData") val recommendData: List<HomeV3RecommendGroup> = emptyList(),
    /** The business type a column without its own falls back to. */
    @field:FieldKeyAnnotation("fallbackBusinessType") val fallbackBusinessType: Int? = null,
    @field:FieldKeyAnnotation("moduleKey") val moduleKey: String? = null,
    @field:FieldKeyAnnotation("moduleId") val moduleId: Long? = null,
) {
    // Uses items when it has entries and falls back to data only when items is empty. A column
    // with both filled shows only items, and with both empty the result is empty.
    val itemsOrData: List<HomeInfoBean>
        get() = items.ifEmpty { data }

    // A null or blank sourceType falls through to displayModeKey, and a null displayModeKey gives
    // an empty string. For example, sourceType " " with displayModeKey "grid" yields "grid".
    val sourceTypeOrDefault: String
        get() = sourceType?.ifBlank { null } ?: displayModeKey.orEmpty()
}
