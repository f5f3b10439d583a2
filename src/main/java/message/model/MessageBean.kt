/*
 * One message entry with avatar, user name, content, formatted time, ids, type and unread count;
 * TableDataInfoMessageBean pages these rows.
 */
package message.model

data class MessageBean(
    private val avatar: String? = null,
    private val content: String? = null,
    private val formatTime: String? = null,
    private val msgId: Long? = null,
    val objectId: Long? = null,
    val type: Long? = null,
    val unreadCount: Long? = null,
    private val userName: String? = null
)
