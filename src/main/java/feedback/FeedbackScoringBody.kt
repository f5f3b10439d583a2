/*
 * Request body pairing a feedback item's identifier with a score.
 */
package feedback

data class FeedbackScoringBody(
    private val id:Long? = null,
    private val score:Int? = null
) {
    override fun toString(): String {
        return "FeedbackScoringBody(id=$id, score=$score)"
    }
}
