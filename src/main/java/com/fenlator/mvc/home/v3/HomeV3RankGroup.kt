/*
 * One ranking group for the home page: a title, a business type and its HomeInfoBean items, with
 * the item list empty by default.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation
import app.model4.HomeInfoBean

data class HomeV3RankGroup(
    @FieldKeyAnnotation("title") val title: String? = null,
    @FieldKeyAnnotation("businessType") val businessType: Int = 0,
    @FieldKeyAnnotation("data") val data: List<HomeInfoBean> = emptyList(),
)
