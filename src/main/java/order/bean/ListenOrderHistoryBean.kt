/*
 * One page of order history, with page number, end flag, BasicOrderInfoBean rows and a total, all
 * defaulting to null.
 */
package order.bean

data class ListenOrderHistoryBean(
    val curPage: Int? = null,
    val over: Boolean? = null,
    val rows: List<BasicOrderInfoBean>? = null,
    val total: Int? = null
)
