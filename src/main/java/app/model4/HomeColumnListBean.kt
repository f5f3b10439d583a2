/*
 * Holds one column record decoded by Gson: title, subtitle, icon and display settings, plus banner
 * entries in bannerData and content entries in data. Public fields can be read from outside, while
 * the private ones serve only equals, hashCode and toString. Equality and hashing cover every
 * field, and the nested lists compare element by element through their element types' own equals.
 */
package app.model4

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation
import java.util.ArrayList

class HomeColumnListBean {
	/**
	 * Typed as the concrete ArrayList rather than List, so callers get a mutable list; two columns
	 * match here only when both lists hold equal BannerData in the same order.
	 */
	@FieldKeyAnnotation("bannerData")
	val bannerData: ArrayList<BannerData>? = null
	
	@FieldKeyAnnotation("columnId")
	val columnId: Long? = null // 列表id
	
	@FieldKeyAnnotation("columnType")
	val columnType: Int? = null
	
	@FieldKeyAnnotation("data")
	val data: List<HomeInfoBean>? = null
	
	@FieldKeyAnnotation("displayMode")
	val displayMode: Int? = null
	
	@FieldKeyAnnotation("icon")
	val icon: String? = null
	
	@FieldKeyAnnotation("iconOssId")
	private val iconOssId: Long? = null
	
	@FieldKeyAnnotation("moduleType")
	private val moduleType: Int? = null
	
	@FieldKeyAnnotation("orderNum")
	private val orderNum: Long? = null
	
	@FieldKeyAnnotation("param")
	private val param: String? = null
	
	@FieldKeyAnnotation("subTitle")
	val subTitle: String? = null
	
	@FieldKeyAnnotation("title")
	val title: String? = null
	
	@FieldKeyAnnotation("type")
	val type: Int? = null
	
	@FieldKeyAnnotation("typeLimit")
	private val typeLimit: Int? = null
	
	@FieldKeyAnnotation("visible")
	private val visible: Boolean? = null
	
	/**
	 * Non-null Int starting at 1 from the initializer; Gson overwrites it by reflection when the
	 * JSON carries moreType, and a JSON null leaves the 1 in place because Gson does not write
	 * null into a primitive field.
	 */
	@FieldKeyAnnotation("moreType")
	val moreType = 1
	
	@FieldKeyAnnotation("over")
	private val over: Boolean? = null
	
	/**
	 * Stops at the first differing field in declaration order; two nulls count as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HomeColumnListBean) return false
		
		if (bannerData != other.bannerData) return false
		if (columnId != other.columnId) return false
		if (columnType != other.columnType) return false
		if (data != other.data) return false
		if (displayMode != other.displayMode) return false
		if (icon != other.icon) return false
		if (iconOssId != other.iconOssId) return false
		if (moduleType != other.moduleType) return false
		if (orderNum != other.orderNum) return false
		if (param != other.param) return false
		if (subTitle != other.subTitle) return false
		if (title != other.title) return false
		if (type != other.type) return false
		if (typeLimit != other.typeLimit) return false
		if (visible != other.visible) return false
		if (moreType != other.moreType) return false
		if (over != other.over) return false
		
		return true
	}
	
	/**
	 * Uses the same 31 * result + hash fold as DetailChapterItem, adding moreType raw. With all
	 * nullable fields null and moreType 1, result stays 0 until moreType makes it 1, and the final
	 * over step gives 31 * 1 + 0 = 31.
	 */
	override fun hashCode(): Int {
		var result = bannerData?.hashCode() ?: 0
		result = 31 * result + (columnId?.hashCode() ?: 0)
		result = 31 * result + (columnType?.hashCode() ?: 0)
		result = 31 * result + (data?.hashCode() ?: 0)
		result = 31 * result + (displayMode?.hashCode() ?: 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + (iconOssId?.hashCode() ?: 0)
		result = 31 * result + (moduleType?.hashCode() ?: 0)
		result = 31 * result + (orderNum?.hashCode() ?: 0)
		result = 31 * result + (param?.hashCode() ?: 0)
		result = 31 * result + (subTitle?.hashCode() ?: 0)
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (typeLimit?.hashCode() ?: 0)
		result = 31 * result + (visible?.hashCode() ?: 0)
		result = 31 * result + moreType
		result = 31 * result + (over?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "HomeColumnListBean(bannerData=$bannerData, columnId=$columnId, columnType=$columnType, data=$data, displayMode=$displayMode, icon=$icon, iconOssId=$iconOssId, moduleType=$moduleType, orderNum=$orderNum, param=$param, subTitle=$subTitle, title=$title, type=$type, typeLimit=$typeLimit, visible=$visible, moreType=$moreType, over=$over)"
	}

}
