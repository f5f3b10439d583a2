/*
 * Holds the fields of a comment reply with value-style equality. Two instances are equal only when
 * businessType, businessId, replyCommentId and content all match, and a null field matches only
 * null.
 */
package app.model

class CommentReplyBo(
    private val businessType: Int,
    private val businessId: Long,
    private val replyCommentId: Long?,
    private val content: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentReplyBo) return false
        if (businessId != other.businessId) return false
        if (businessType != other.businessType) return false
        if (replyCommentId != other.replyCommentId) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Folds the same four fields with multiplier 31, using 0 for a null replyCommentId or content,
     * so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = result * 31 + businessType.hashCode()
        result = result * 31 + (replyCommentId?.hashCode() ?: 0)
        result = result * 31 + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentReplyBo(businessId=$businessId, businessType=$businessType, replyCommentId=$replyCommentId, content=$content)"
    }
}
