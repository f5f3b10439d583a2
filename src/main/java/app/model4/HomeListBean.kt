/*
 * Holds one page of HomeInfoBean rows that Gson reads from JSON. The paging keys curPage, over and
 * total are private, so they are used only by equals, hashCode and toString.
 */
package app.model4

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class HomeListBean {
    @FieldKeyAnnotation("curPage")
    private val curPage: Long? = null

    @FieldKeyAnnotation("over")
    private val over: Boolean? = null

    @FieldKeyAnnotation("rows")
    val rows: List<HomeInfoBean>? = null

    @FieldKeyAnnotation("total")
    private val total: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeListBean) {
            return false
        }
        if (this.curPage != other.curPage) {
            return false
        }
        if (this.over != other.over) {
            return false
        }
        if (this.rows != other.rows) {
            return false
        }
        return this.total == other.total
    }

    override fun hashCode(): Int {
        val hashCode: Int = curPage?.hashCode() ?: 0
        val hashCode2: Int = over?.hashCode() ?: 0
        val hashCode3: Int = rows?.hashCode() ?: 0
        val hashCode4: Int = total?.hashCode() ?: 0
        // Same fold with 31 as HomeInfoBean. When only curPage = 1 is set, the result is 1 * 31^3
        // = 29791, and with all four null it is 0.
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4
    }

    override fun toString(): String {
        return "HomeListBean(curPage=" + this.curPage + ", over=" + this.over + ", rows=" + this.rows + ", total=" + this.total + ")"
    }
}
