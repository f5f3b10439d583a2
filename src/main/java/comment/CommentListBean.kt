package comment

/**
 *    desc   : 评论列表
 */
data class CommentListBean(
    // 页码
    val curPage: Long? = null,
    // 是否结束
    val over: Boolean? = null,
    // 数据
    val rows: List<CommentBean>? = null,
    // 数据总数
    val total: Int? = null
)
