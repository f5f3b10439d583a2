/*
 * Holds one page of column records with no SerializedName keys, so Gson matches JSON keys to the
 * field names as written; only over and rows are public.
 */
package app.model4

import app.model2.PageMapBean

class HomeDataInfoBean {
	private val curPage: Long? = null
	private val extend: PageMapBean? = null
	val over: Boolean? = null
	val rows: List<HomeColumnListBean>? = null
	private val total: Long? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HomeDataInfoBean) return false

		if (curPage != other.curPage) return false
		if (extend != other.extend) return false
		if (over != other.over) return false
		if (rows != other.rows) return false
		if (total != other.total) return false

		return true
	}

	/**
	 * Folds the five fields with the same 31-based scheme and 0 for null; rows hashes through each
	 * HomeColumnListBean.hashCode.
	 */
	override fun hashCode(): Int {
		var result = curPage?.hashCode() ?: 0
		result = 31 * result + (extend?.hashCode() ?: 0)
		result = 31 * result + (over?.hashCode() ?: 0)
		result = 31 * result + (rows?.hashCode() ?: 0)
		result = 31 * result + (total?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "HomeDataInfoBean(curPage=$curPage, extend=$extend, over=$over, rows=$rows, total=$total)"
	}
}
