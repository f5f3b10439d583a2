package com.fenlator.mvc.home.v3

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * V3 首栏导航图标的点击动作。
 */
data class HomeV3NavAction(
    @SerializedName("type") val type: String? = null,
    @SerializedName("routeKey") val routeKey: String? = null,
    @SerializedName("androidRoute") val androidRoute: String? = null,
    @SerializedName("h5Route") val h5Route: String? = null,
    @SerializedName("route") val route: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("params") val params: JsonObject? = null
)
