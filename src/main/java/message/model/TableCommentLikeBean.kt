package message.model

/**
 * Table分页
 */
data class TableCommentLikeBean(
    private val curPage: Long? = null,
    private val over: Boolean? = null,
    val rows: List<CommentLikedBean>? = null,
    private val total: Long? = null
)
