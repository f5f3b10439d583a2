package com.fenlator.mvc.home.v3

/** Where on the home page an event happened: the area, the column and, for content, the title. */
data class HomeV3TrackInfo(
    val area: String,
    val position: Int,
    val columnId: Long?,
    val title: String?,
    val sourceType: String?,
    val moduleKey: String?,
    val businessId: Long? = null,
    val businessType: Int? = null,
)
