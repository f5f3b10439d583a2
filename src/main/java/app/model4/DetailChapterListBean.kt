/*
 * Wraps one page of chapter items decoded by Gson and exposes only rows; curPage, over and total
 * are private and serve only equals, hashCode and toString.
 */
package app.model4

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class DetailChapterListBean {
	@FieldKeyAnnotation("curPage")
	private val curPage: Long? = null

	@FieldKeyAnnotation("over")
	private val over: Boolean? = null

	@FieldKeyAnnotation("rows")
	val rows: List<DetailChapterItem>? = null

	@FieldKeyAnnotation("total")
	private val total: Long? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailChapterListBean) return false

		if (curPage != other.curPage) return false
		if (over != other.over) return false
		// List equality compares rows in order through DetailChapterItem.equals, so differing
		// transient view state in any row makes pages unequal.
		if (rows != other.rows) return false
		if (total != other.total) return false

		return true
	}

	override fun hashCode(): Int {
		// With every field null the hash is 0.
		var result = curPage?.hashCode() ?: 0
		result = 31 * result + (over?.hashCode() ?: 0)
		result = 31 * result + (rows?.hashCode() ?: 0)
		result = 31 * result + (total?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "DetailChapterListBean(curPage=$curPage, over=$over, rows=$rows, total=$total)"
	}


}
