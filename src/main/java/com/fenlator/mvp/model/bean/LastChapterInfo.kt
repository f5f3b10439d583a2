/*
 * Moshi model of the latest chapter's id, name, number, update time and update tag, all nullable
 * with defaults.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

/**
 * The lastChapterName key is read into the property named Json.
 */
data class LastChapterInfo(
    @Json(name = "lastChapterId")
    val lastChapterId: String? = "",
    @Json(name = "lastChapterName")
    val Json: String? = "",
    @Json(name = "lastChapterNum")
    val lastChapterNum: Int? = 0,
    @Json(name = "lastChapterUpdateTime")
    val lastChapterUpdateTime: String? = "",
    @Json(name = "updateTag")
    val updateTag: Boolean? = false
)
