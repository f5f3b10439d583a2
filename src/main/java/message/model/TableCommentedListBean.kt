package message.model

/**
 * Table分页
 */
data class TableCommentedListBean(
    private val curPage: Long? = null,
    private val over: Boolean? = null,
    val rows: List<CommentedInfoBean>? = null,
    private val total: Long? = null
)
