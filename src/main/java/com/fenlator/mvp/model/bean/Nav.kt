/*
 * Moshi model pairing an alias with a name, both required non-null strings.
 */
package com.fenlator.mvp.model.bean

import com.squareup.moshi.Json

data class Nav(
    @Json(name = "alias")
    val alias: String,
    @Json(name = "name")
    val name: String
)
