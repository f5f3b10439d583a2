/*
 * One page of chat messages with paging info; only the nullable row list is exposed.
 */
package feedback

data class TableDataInfoBasicChatBean(
    private val curPage:Int? = null,
    private val over:Boolean? = null,
    private val rows:List<FeedbackChatBean>? = null,
    private val total:Int? = null
) {
    fun getRows():List<FeedbackChatBean>? {
        return rows
    }
}
