/*
 * Holds one dynamic icon of the V3 top navigation as read from JSON, with a nested HomeV3NavAction
 * and raw JsonObject fields for badge, tracking and query. The title defaults to an empty string
 * and the other fields to null.
 */
package com.fenlator.mvc.home.v3

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * V3 首栏导航动态图标。
 */
data class HomeV3NavItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("route") val route: String? = null,
    @SerializedName("styleKey") val styleKey: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("darkIcon") val darkIcon: String? = null,
    @SerializedName("iconMode") val iconMode: String? = null,
    @SerializedName("textIcon") val textIcon: String? = null,
    @SerializedName("emoji") val emoji: String? = null,
    @SerializedName("groupKey") val groupKey: String? = null,
    @SerializedName("authPolicy") val authPolicy: String? = null,
    @SerializedName("unauthBehavior") val unauthBehavior: String? = null,
    @SerializedName("badge") val badge: JsonObject? = null,
    @SerializedName("tracking") val tracking: JsonObject? = null,
    @SerializedName("action") val action: HomeV3NavAction? = null,
    @SerializedName("query") val query: JsonObject? = null
) {
    /**
     * True only for login_required, vip_required or svip_required, so a null or any other
     * authPolicy means no login check.
     */
    fun isAuthRequired(): Boolean = authPolicy == "login_required" ||
        authPolicy == "vip_required" ||
        authPolicy == "svip_required"
}
