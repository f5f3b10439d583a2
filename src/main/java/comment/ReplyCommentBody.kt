package comment

/**
 *    desc   : 上传评论实体类
 */
data class ReplyCommentBody(
    // 业务ID
    val businessId: Long?,
    // 业务类型
    val businessType: Int,
    // 评论内容
    val content: String?,
    // 回复的评论ID
    val replyCommentId: Long?
)
