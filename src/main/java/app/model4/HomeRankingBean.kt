/*
 * Holds a Gson-parsed paged list response. Only rows of HomeColumnListBean is readable from
 * outside, and because every field defaults to null, keys missing from the JSON stay null.
 */
package app.model4

import com.google.gson.annotations.SerializedName
import app.model4.HomeColumnListBean

data class HomeRankingBean(
    @SerializedName("code") private val code: Long? = null,
    @SerializedName("msg") private val msg: String? = null,
    @SerializedName("newMessageCount") private val newMessageCount: Long? = null,
    @SerializedName("noReplyCount") private val noReplyCount: Long? = null,
    @SerializedName("rows") val rows: List<HomeColumnListBean?>? = null,
    @SerializedName("total") private val total: Long? = null
)
