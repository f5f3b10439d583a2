/*
 * Carries the fields of a listening-history report as nullable values; only numerator defaults to
 * 0L, and equals, hashCode and copy come from all six.
 */
package app.model4

data class ListenHistoryReportBody(
    val businessId: Long? = null,
    val businessType: Int? = null,
    val chapterId: Long? = null,
    val numerator: Long? = 0L,
    val progress: Float? = null,
    val state: Int? = null
) {
    override fun toString(): String {
        val final_str = "ListenHistoryReportBody(businessId=$businessId," +
                " businessType=$businessType," +
                " chapterId=$chapterId," +
                " numerator=$numerator," +
                " progress=$progress," +
                " state=$state)"

        return final_str
    }
}
