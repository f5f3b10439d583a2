/*
 * Wraps the column-items call in a status code and optional message, with a nullable page that
 * stays null when absent.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class HomeV3ColumnItemsResponse(
    @field:FieldKeyAnnotation("code") val code: Int = 0,
    @field:FieldKeyAnnotation("data") val data: HomeV3ColumnItemsPage? = null,
    @field:FieldKeyAnnotation("msg") val msg: String? = null
)
