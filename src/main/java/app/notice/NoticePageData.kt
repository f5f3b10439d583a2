/*
 * Wraps one page of notices: rows holds the NoticeBean items, with the counters total and curPage
 * and the flag over alongside.
 */
package app.notice

import com.google.gson.annotations.SerializedName

/**
 * The defaults (false, an empty list and zeros) give an empty page when a value is not supplied.
 */
data class NoticePageData(
    @SerializedName("over")
    var over: Boolean = false,
    @SerializedName("rows")
    var rows: List<NoticeBean> = ArrayList(),
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("curPage")
    var curPage: Int = 0

)
