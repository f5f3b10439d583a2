package app.model4

import com.google.gson.annotations.SerializedName as b_2
import app.model4.HomeColumnListBean

/**
 * Both the rows list and each entry in it may be null.
 */
data class HomeRankingBean(
    @b_2("code") private val code: Long? = null,
    @b_2("msg") private val msg: String? = null,
    @b_2("newMessageCount") private val newMessageCount: Long? = null,
    @b_2("noReplyCount") private val noReplyCount: Long? = null,
    @b_2("rows") val rows: List<HomeColumnListBean?>? = null,
    @b_2("total") private val total: Long? = null
)
