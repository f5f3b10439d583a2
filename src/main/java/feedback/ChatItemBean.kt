package feedback

/**
 * name and tips have no getter, so they are only seen through toString.
 */
data class ChatItemBean(
    private var role: Int = 0,
    private var type: Int = 0,
    private var time: Long = 0L,
    private var header: String = "",
    private var name: String = "",
    private var tips: String = "",
    private var narrate: String = "",
    private var content: String = "",
    private var media: List<String>? = null,
    private var isIssue: Boolean = true,
    private var isScore: Boolean = false,
) {

    override fun toString(): String {
        return "ChatItemBean(role=$role, type=$type, time=$time, " +
                "header=$header, name=$name, tips=$tips, " +
                "narrate=$narrate, content=$content, " +
                "media=$media, isIssue=$isIssue, isScore=$isScore)"
    }

    fun getNarrate(): String {
        return narrate
    }

    fun getMedia(): List<String>? {
        return media
    }

    fun getTime(): Long {
        return time
    }

    fun getContent(): String {
        return content
    }

    fun getHeader(): String {
        return header
    }

    fun getType(): Int {
        return type
    }

    fun getRole(): Int {
        return role
    }

    fun isIssue(): Boolean {
        return isIssue
    }

    fun isScore(): Boolean {
        return isScore
    }

    /**
     * The only change after construction. isIssue starts true, and data-class equals and hashCode
     * include it, so calling this changes both.
     */
    fun clearIssue() {
        isIssue = false
    }

}
