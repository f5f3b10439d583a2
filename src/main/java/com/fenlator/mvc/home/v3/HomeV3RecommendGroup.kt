/*
 * One recommended category group for the home page: an optional category id and name, a business
 * type, and its items. Gson leaves missing keys at these defaults.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation
import app.model4.HomeInfoBean

data class HomeV3RecommendGroup(
    @FieldKeyAnnotation("categoryId") val categoryId: Long? = null,
    @FieldKeyAnnotation("categoryName") val categoryName: String? = null,
    @FieldKeyAnnotation("businessType") val businessType: Int = 0,
    @FieldKeyAnnotation("data") val data: List<HomeInfoBean> = emptyList(),
)
