/*
 * Immutable reply nested inside a feedback chat message; its content, avatar and user name are
 * readable, each possibly null, while other fields stay private.
 */
package feedback

data class ReplyChatBean(
    private val detailContent:String? = null,
    private val fileUrl:List<String>? = null,
    private val formatContent:List<String>? = null,
    private val id:Long? = null,
    private val msgType:Int? = null,
    private val userAvatar:String? = null,
    private val userName:String? = null
) {
    fun getDetailContent():String? {
        return detailContent
    }

    fun getUserAvatar():String? {
        return userAvatar
    }

    fun getUserName():String? {
        return userName
    }
}
