/*
 * Holds one chat entry's role, type, timestamp, header, text fields, media list and two flags,
 * read through explicit Java-style getters.
 */
package feedback

data class ChatItemBean(
    @get:JvmName("role") var role: Int = 0,
    @get:JvmName("type") var type: Int = 0,
    @get:JvmName("time") var time: Long = 0L,
    @get:JvmName("header") var header: String = "",
    private var name: String = "",
    private var tips: String = "",
    @get:JvmName("narrate") var narrate: String = "",
    @get:JvmName("content") var content: String = "",
    @get:JvmName("media") var media: List<String>? = null,
    @get:JvmName("issue") var isIssue: Boolean = true,
    @get:JvmName("score") var isScore: Boolean = false,
) {

    /**
     * Apart from the generated data-class members, this is the only place the private name and
     * tips are read.
     */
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
     * isIssue defaults to true, and this sets it to false; the property stays publicly writable.
     */
    fun clearIssue() {
        isIssue = false
    }

}
