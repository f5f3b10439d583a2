/*
 * Request body carrying only a feedback item's nullable identifier.
 */
package feedback

data class FeedbackCloseBody(
    private val id:Long? = null
) {
    override fun toString(): String {
        return "FeedbackCloseBody(id=$id)"
    }
}
