package message.model

/**
 * Table分页
 */
data class TableDataInfoMessageBean(
    private val curPage: Long? = null,
    private val over: Boolean? = null,
    val rows: List<MessageBean>? = null,
    private val total: Long? = null
)
