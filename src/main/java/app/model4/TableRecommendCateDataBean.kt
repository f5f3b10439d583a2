/*
 * Wraps one page of RecommendCateDataBean rows together with a current page number, an over flag
 * and a total count. Only rows has a getter, and the other fields appear only in equals, hashCode
 * and toString. Every field stays null unless set by reflection.
 */
package app.model4

class TableRecommendCateDataBean {
    fun getRows(): List<RecommendCateDataBean>? {
        return rows
    }

    @Override
    override fun equals(t: Any?): Boolean {
        if (this === t) return true
        if (t !is TableRecommendCateDataBean) return false

        val u = t

        if (curPage != u.curPage) return false
        if (over != u.over) return false
        if (rows != u.rows) return false
        if (total != u.total) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        val thisCurPage = curPage
        val curPageHash = thisCurPage?.hashCode() ?: 0

        val thisOver = over
        val overHash = thisOver?.hashCode() ?: 0

        val thisRows = rows
        val rowsHash = thisRows?.hashCode() ?: 0

        val thisTotal = total
        val rowsPart = rowsHash
        val totalHash = thisTotal?.hashCode() ?: 0

        val result = curPageHash
        // Folds curPage, over, rows and total as result * 31 + next, with null counting as 0. With
        // curPage 1, over false (hash 1237), rows null and total 0, the result is
        // (1*31+1237)*31*31 = 1218548.
        var temp = (result * 31 + overHash) * 31

        temp = (temp + rowsPart) * 31
        temp = temp + totalHash
        return temp
    }

    override fun toString(): String {
        val log1 = "TableRecommendCateDataBean(curPage=$curPage"
        val log2 = ", over=$over"
        val log3 = ", rows=$rows"
        val log4 = ", total=$total"
        val tail = ")"
        val finalStr = log1 + log2 + log3 + log4 + tail

        return finalStr
    }

    private val curPage: Int? = null

    private val over: Boolean? = null

    private val rows: List<RecommendCateDataBean>? = null

    /**
     * 总条数
     * */
    private val total: Int? = null
}
