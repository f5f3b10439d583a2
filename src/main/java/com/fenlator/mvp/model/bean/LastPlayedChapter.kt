/*
 * Moshi model of the last played chapter with its id, name, number, update time, duration,
 * progress and played flag; every field is nullable and defaults to null, so absent keys stay
 * null.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

data class LastPlayedChapter(
    @Json(name = "duration")
    val duration: Long? = null,
    @Json(name = "lastPlayedChapterId")
    val lastPlayedChapterId: Long? = null,
    @Json(name = "lastPlayedChapterName")
    val lastPlayedChapterName: String? = null,
    @Json(name = "lastPlayedChapterNum")
    val lastPlayedChapterNum: Long? = null,
    @Json(name = "lastPlayedChapterUpdateTime")
    val lastPlayedChapterUpdateTime: String? = null,
    @Json(name = "played")
    val played: Boolean? = null,
    @Json(name = "progress")
    val progress: Double? = null
)
