/*
 * Read-only holder for one feedback chat message that may carry a nested automatic reply, with
 * getters for a subset of its fields.
 */
package feedback

/**
 * Every field is nullable with a null default, so an instance can be built from any subset of
 * values, and callers must null-check each getter.
 */
data class FeedbackChatBean(
    private val autoReply:ReplyChatBean? = null,
    private val createTime:String? = null,
    private val createTimeStamp:Long? = null,
    private val detailContent:String? = null,
    private val fileUrl:List<String>? = null,
    private val formatContent:List<String>? = null,
    private val id:Long? = null,
    private val msgType:Int? = null,
    private val userAvatar:String? = null,
    private val userName:String? = null
) {
    fun getAutoReply():ReplyChatBean? {
        return autoReply
    }

    fun getCreateTimeStamp():Long? {
        return createTimeStamp
    }

    fun getDetailContent():String? {
        return detailContent
    }

    fun getFileUrl():List<String>? {
        return fileUrl
    }

    fun getFormatContent():List<String>? {
        return formatContent
    }

    fun getId():Long? {
        return id
    }

    fun getMsgType():Int? {
        return msgType
    }

    fun getUserAvatar():String? {
        return userAvatar
    }

    fun getUserName():String? {
        return userName
    }
}
