package message.model

/**
 * 删除评论评论列表
 */
data class BatchRemoveBody(
    private val businessIds: List<Long>? = null
)
