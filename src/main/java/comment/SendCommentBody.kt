package comment

/**
 *    desc   : 发送评论实体类
 */
data class SendCommentBody(
    // 业务类型
    val businessType: Int,
    // 评论ID
    val commentId: Long?
)
