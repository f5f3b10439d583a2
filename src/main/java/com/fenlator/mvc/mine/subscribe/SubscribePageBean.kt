/*
 * Gson model for one list page; total defaults to 0 and rows may be null, which the fragment reads
 * as empty.
 */
package com.fenlator.mvc.mine.subscribe

import com.google.gson.annotations.SerializedName

data class SubscribePageBean(
    @SerializedName("total") val total: Long = 0,
    @SerializedName("rows") val rows: List<SubscribeItemBean>? = null,
    @SerializedName("over") val over: Boolean? = null,
    @SerializedName("curPage") val curPage: Int? = null,
)
