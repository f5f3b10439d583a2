/*
 * Simple id and name pair mapped from JSON by Moshi.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

data class Class(
    @Json(name = "id")
    val id: Int,

    @Json(name = "name")
    val name: String
)
