package app.notice

import com.google.gson.annotations.SerializedName as b_2

/**
 * With the defaults, a page has no rows, total 0 and over false.
 */
data class NoticePageData(
    @b_2("over")
    var over: Boolean = false,
    @b_2("rows")
    var rows: List<NoticeBean> = ArrayList(),
    @b_2("total")
    var total: Int = 0,
    @b_2("curPage")
    var curPage: Int = 0

)
