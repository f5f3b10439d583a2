/*
 * Holds one chapter record decoded by Gson, where each annotated key fills the field of that name,
 * plus three transient fields for view state that Gson skips. The constructor sets eight fields;
 * every other serialized field stays null unless deserialization writes it. equals, hashCode and
 * toString all cover every field, transient ones included, so two items built from identical JSON
 * compare unequal once their selection or height state differs.
 */
package app.model4

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call before writing fields by reflection.
 */
class DetailChapterItem(
	businessId: Long? = null,
	businessType: Int? = null,
	chapterId: Long? = null,
	chapterName: String? = null,
	chapterNum: Long? = null,
	isAllowRead: Boolean? = null,
	permission: Int? = null,
	price: Double? = null,
) {
	@FieldKeyAnnotation("businessId")
	val businessId: Long? = businessId
	
	@FieldKeyAnnotation("businessType")
	val businessType: Int? = businessType
	
	/**
	 * Not a constructor parameter, so an item created in code always has a null businessName; only
	 * deserialization fills it.
	 */
	@FieldKeyAnnotation("businessName")
	val businessName: String? = null
	
	@FieldKeyAnnotation("chapterId")
	val chapterId: Long? = chapterId
	
	@FieldKeyAnnotation("chapterName")
	val chapterName: String? = chapterName
	
	@FieldKeyAnnotation("chapterNum")
	val chapterNum: Long? = chapterNum
	
	/**
	 * Private serialized fields like this one are read only by equals, hashCode and toString.
	 */
	@FieldKeyAnnotation("chapterType")
	private val chapterType: Int? = null
	
	@FieldKeyAnnotation("mainChapter")
	private val mainChapter: Boolean? = null
	
	@FieldKeyAnnotation("coverImgOssId")
	private val coverImgOssId: Long? = null
	
	@FieldKeyAnnotation("coverImgUrl")
	private val coverImgUrl: String? = null
	
	@FieldKeyAnnotation("duration")
	private val duration: Long? = null
	
	@FieldKeyAnnotation("isAllowRead")
	val isAllowRead: Boolean? = isAllowRead
	
	@FieldKeyAnnotation("isRelease")
	private val isRelease: Int? = null
	
	@FieldKeyAnnotation("permission")
	val permission: Int? = permission
	
	/**
	 * Public but, like progress, settable only through deserialization, since neither is a
	 * constructor parameter.
	 */
	@FieldKeyAnnotation("played")
	val played: Boolean? = null
	
	/**
	 * The constructor's price argument lands here, but the field is private, so callers can set it
	 * without reading it back.
	 */
	@FieldKeyAnnotation("price")
	private val price: Double? = price
	
	@FieldKeyAnnotation("progress")
	val progress: Float? = null
	
	@FieldKeyAnnotation("resourceId")
	private val resourceId: Long? = null
	
	@FieldKeyAnnotation("resourceUrl")
	private val resourceUrl: String? = null
	
	@FieldKeyAnnotation("srtUrl")
	private val srtUrl: String? = null
	
	@FieldKeyAnnotation("trialStatus")
	private val trialStatus: Boolean? = null // 试听状态
	
	@FieldKeyAnnotation("trialTime")
	private val trialTime: Long? = null
	
	/**
	 * Gson skips transient fields in both directions, so these keep their initial values after
	 * parsing and never appear in produced JSON.
	 */
	@Transient
	private var isSelected = false // 是否被选择
	
	@Transient
	private var isLoads: Boolean = false
	
	@Transient
	private var viewHeight: Int = 0 // 数据控件高度
	
	/**
	 * Checks fields in declaration order and returns false at the first mismatch; two nulls count
	 * as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailChapterItem) return false
		
		if (businessId != other.businessId) return false
		if (businessType != other.businessType) return false
		if (businessName != other.businessName) return false
		if (chapterId != other.chapterId) return false
		if (chapterName != other.chapterName) return false
		if (chapterNum != other.chapterNum) return false
		if (chapterType != other.chapterType) return false
		if (mainChapter != other.mainChapter) return false
		if (coverImgOssId != other.coverImgOssId) return false
		if (coverImgUrl != other.coverImgUrl) return false
		if (duration != other.duration) return false
		if (isAllowRead != other.isAllowRead) return false
		if (isRelease != other.isRelease) return false
		if (permission != other.permission) return false
		if (played != other.played) return false
		if (price != other.price) return false
		if (progress != other.progress) return false
		if (resourceId != other.resourceId) return false
		if (resourceUrl != other.resourceUrl) return false
		if (srtUrl != other.srtUrl) return false
		if (trialStatus != other.trialStatus) return false
		if (trialTime != other.trialTime) return false
		if (isSelected != other.isSelected) return false
		if (isLoads != other.isLoads) return false
		if (viewHeight != other.viewHeight) return false
		
		return true
	}
	
	/**
	 * Folds each field as result = 31 * result + fieldHash, with 0 for null, Boolean hashes of
	 * 1231 or 1237 and viewHeight added raw; overflow wraps. Example: all nullable fields null,
	 * both flags false and viewHeight 0 give 0 until isSelected makes 1237, then 31 * 1237 + 1237
	 * = 39584, then 31 * 39584 + 0 = 1227104.
	 */
	override fun hashCode(): Int {
		var result = businessId?.hashCode() ?: 0
		result = 31 * result + (businessType?.hashCode() ?: 0)
		result = 31 * result + (businessName?.hashCode() ?: 0)
		result = 31 * result + (chapterId?.hashCode() ?: 0)
		result = 31 * result + (chapterName?.hashCode() ?: 0)
		result = 31 * result + (chapterNum?.hashCode() ?: 0)
		result = 31 * result + (chapterType?.hashCode() ?: 0)
		result = 31 * result + (mainChapter?.hashCode() ?: 0)
		result = 31 * result + (coverImgOssId?.hashCode() ?: 0)
		result = 31 * result + (coverImgUrl?.hashCode() ?: 0)
		result = 31 * result + (duration?.hashCode() ?: 0)
		result = 31 * result + (isAllowRead?.hashCode() ?: 0)
		result = 31 * result + (isRelease?.hashCode() ?: 0)
		result = 31 * result + (permission?.hashCode() ?: 0)
		result = 31 * result + (played?.hashCode() ?: 0)
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (progress?.hashCode() ?: 0)
		result = 31 * result + (resourceId?.hashCode() ?: 0)
		result = 31 * result + (resourceUrl?.hashCode() ?: 0)
		result = 31 * result + (srtUrl?.hashCode() ?: 0)
		result = 31 * result + (trialStatus?.hashCode() ?: 0)
		result = 31 * result + (trialTime?.hashCode() ?: 0)
		result = 31 * result + isSelected.hashCode()
		result = 31 * result + isLoads.hashCode()
		result = 31 * result + viewHeight
		return result
	}
	
	/**
	 * Prints under the label DetailChapterItemBean, not the class name.
	 */
	override fun toString(): String {
		return "DetailChapterItemBean(businessId=$businessId, businessType=$businessType, businessName=$businessName, chapterId=$chapterId, chapterName=$chapterName, chapterNum=$chapterNum, chapterType=$chapterType, mainChapter=$mainChapter, coverImgOssId=$coverImgOssId, coverImgUrl=$coverImgUrl, duration=$duration, isAllowRead=$isAllowRead, isRelease=$isRelease, permission=$permission, played=$played, price=$price, progress=$progress, resourceId=$resourceId, resourceUrl=$resourceUrl, srtUrl=$srtUrl, trialStatus=$trialStatus, trialTime=$trialTime, isSelected=$isSelected, isLoads=$isLoads, viewHeight=$viewHeight)"
	}
	
}
