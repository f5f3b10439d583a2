/*
 * Request body for a new feedback entry: text, attachment ids, parent id and problem category,
 * defaulting to empty, null and zero.
 */
package feedback

data class FeedbackSubmitBody(
    private var detailContent: String = "",
    private var ossIds: List<Long>? = null,
    private var parentId: Long = 0L,
    private var problemClass: Int = 0
) {
    override fun toString(): String {
        return "FeedbackSubmitBody(detailContent=$detailContent, ossIds=$ossIds, parentId=$parentId, problemClass=$problemClass)"
    }
}
