package message.model

/**
 * 消息人数统计
 */
data class MessageCountBean(
    val activityCount: String? = null,
    val commentCount: String? = null,
    val likeCount: String? = null,
    val mailCount: String? = null
)
