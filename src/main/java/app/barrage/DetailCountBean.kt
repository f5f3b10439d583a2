/*
 * Holds ten nullable values and implements value equality, hashing and a readable string over all
 * of them. The values are counters for collects, comments, likes, reads, shares and visits, plus
 * an id and three flags. Callers can read only the comment count and the like flag; the other
 * fields take part only in equals, hashCode and toString.
 */
package app.barrage

/**
 * Unlike the barrage classes, no field carries a FieldKeyAnnotation. Every field is nullable with
 * a null default, and only commentCount and isLike have getters.
 */
class DetailCountBean {

    private val collectCount: Int? = null
    private val commentCount: Int? = null
    private val id: Long? = null
    private val isCollect: Boolean? = null
    private val isLike: Boolean? = null
    private val isShare: Boolean? = null
    private val likeCount: Int? = null
    private val readCount: Int? = null
    private val shareCount: Int? = null
    private val visitCount: Int? = null

    /**
     * Null here means the count was not supplied and is distinct from a count of 0.
     */
    fun getCommentCount(): Int? {
        return commentCount
    }

    /** Whether the member likes it; null when not supplied. */
    fun getIsLike(): Boolean? = isLike

    /**
     * Checks all ten fields. A null flag and a false flag differ, so two beans whose isLike values
     * are null and false are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailCountBean) return false
        if (collectCount != other.collectCount) return false
        if (commentCount != other.commentCount) return false
        if (id != other.id) return false
        if (isCollect != other.isCollect) return false
        if (isLike != other.isLike) return false
        if (isShare != other.isShare) return false
        if (likeCount != other.likeCount) return false
        if (readCount != other.readCount) return false
        if (shareCount != other.shareCount) return false
        if (visitCount != other.visitCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fold as BarrageItem over the ten fields, with null counting as 0. For
        // example, if only commentCount = 2 is set, the result is 2 multiplied by 31 once for each
        // of the eight fields that follow it. That product exceeds the Int range, so it wraps
        // silently.
        var result = collectCount?.hashCode() ?: 0
        result = 31 * result + (commentCount?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isCollect?.hashCode() ?: 0)
        result = 31 * result + (isLike?.hashCode() ?: 0)
        result = 31 * result + (isShare?.hashCode() ?: 0)
        result = 31 * result + (likeCount?.hashCode() ?: 0)
        result = 31 * result + (readCount?.hashCode() ?: 0)
        result = 31 * result + (shareCount?.hashCode() ?: 0)
        result = 31 * result + (visitCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Fields print in declaration order, and null prints as the text null.
        sb.append("DetailCountBean(collectCount=")
        sb.append(collectCount)
        sb.append(", commentCount=")
        sb.append(commentCount)
        sb.append(", id=")
        sb.append(id)
        sb.append(", isCollect=")
        sb.append(isCollect)
        sb.append(", isLike=")
        sb.append(isLike)
        sb.append(", isShare=")
        sb.append(isShare)
        sb.append(", likeCount=")
        sb.append(likeCount)
        sb.append(", readCount=")
        sb.append(readCount)
        sb.append(", shareCount=")
        sb.append(shareCount)
        sb.append(", visitCount=")
        sb.append(visitCount)
        sb.append(")")
        return sb.toString()
    }
}
