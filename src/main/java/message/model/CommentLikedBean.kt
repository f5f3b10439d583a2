package message.model

/**
 * 赞与收到的赞bean
 */
data class CommentLikedBean(
    val avatar: String? = null,
    val commentId: Long? = null,
    val content: String? = null,
    val createTime: String? = null,
    private val memberId: Long? = null,
    private val memberIdentity: Long? = null,
    val userName: String? = null
)
