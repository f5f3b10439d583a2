/*
 * Default reply, send and offline chat messages with a user avatar and name, all nullable.
 */
package message.model

data class DefaultChatBean(
    private val defaultReplyMsg: String? = null,
    val defaultSendMsg: String? = null,
    val defaultOfflineMsg: String? = null,
    val userAvatar: String? = null,
    val userName: String? = null
)
