/*
 * Gson model returned by the query and saveOrCancel calls; both fields may be null.
 */
package com.fenlator.mvc.mine.subscribe

import com.google.gson.annotations.SerializedName

data class SubscribeStatusBean(
    @SerializedName("subscribed") val subscribed: Boolean? = null,
    @SerializedName("subscribeId") val subscribeId: Long? = null,
)
