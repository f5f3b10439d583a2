package com.fenlator.mvc.home.v3

import nav.BusinessItem
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * data is null when the reply carries no page, so check it before reading rows.
 */
data class HomeV3RecommendCategoriesResponse(
    @FieldKeyAnnotation("code") val code: Int = 0,
    @FieldKeyAnnotation("data") val data: HomeV3RecommendCategoriesPage? = null,
    @FieldKeyAnnotation("msg") val msg: String? = null,
) {
    /** The channel tabs of a reply without a business type. */
    val items: List<BusinessItem> get() = data?.items.orEmpty()
}
