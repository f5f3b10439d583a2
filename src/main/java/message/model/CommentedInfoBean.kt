package message.model

/**
 * 评论与收到的评论bean
 */
data class CommentedInfoBean(
    val avatar: String? = null,
    val commentId: Long? = null,
    val businessId: Long? = null,
    val businessType: Int? = null,
    val content: String? = null,
    val createTime: String? = null,
    private val memberId: Long? = null,
    private val memberIdentity: Int? = null,
    private val replyAvatar: String? = null,
    private val replyCommentId: Long? = null,
    val replyContent: String? = null,
    private val replyMemberId: Long? = null,
    private val replyMemberIdentity: Int? = null,
    private val replyUserName: String? = null,
    val userName: String? = null
)
