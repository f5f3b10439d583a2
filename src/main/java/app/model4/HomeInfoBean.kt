/*
 * Holds one item record that Gson fills from JSON, binding each property to the key named in its
 * annotation, which is Gson's SerializedName under a local alias. Most properties start as null,
 * so a key missing from the JSON stays null, while businessType and the four non-null booleans
 * keep 0 or false. The private vars cannot be read from outside and here feed only equals,
 * hashCode and toString. Those three methods cover the same 34 properties in the same order, so
 * objects that compare equal also hash equal.
 */
package app.model4

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class HomeInfoBean {
    @FieldKeyAnnotation("authorName")
    val authorName: String? = null

    @FieldKeyAnnotation("businessId")
    val businessId: Long? = null

    @FieldKeyAnnotation("businessName")
    val businessName: String? = null

    /**
     * Non-null with a default of 0, so a JSON payload without this key leaves it at 0 rather than
     * null; hashCode uses the value itself as its hash.
     */
    @FieldKeyAnnotation("businessType")
    val businessType: Int = 0

    /**
     * Private and never read here except by equals, hashCode and toString, so it only affects
     * comparison and logging.
     */
    @FieldKeyAnnotation("buyNum")
    private var buyNum: Int? = null

    @FieldKeyAnnotation("categoryId")
    private var categoryId: Long? = null

    @FieldKeyAnnotation("categoryName")
    val categoryName: String? = null

    @FieldKeyAnnotation("collectNum")
    val collectNum: Int? = null

    @FieldKeyAnnotation("commentCount")
    val commentCount: Int? = null

    @FieldKeyAnnotation("coverImgOssId")
    private var coverImgOssId: Long? = null

    @FieldKeyAnnotation("coverImgUrl")
    val coverImgUrl: String? = null

    @FieldKeyAnnotation("duration")
    private var duration: Long? = null

    @FieldKeyAnnotation("isCollect")
    private var isCollect: Boolean? = null

    /**
     * One of four non-null booleans, which is why hashCode adds it without a null check.
     */
    @FieldKeyAnnotation("isLoadsTag")
    private var isLoadsTag: Boolean = false

    @FieldKeyAnnotation("isRelease")
    private var isRelease: Int? = null

    /**
     * JvmName changes the JVM getter and setter to getIsSelected and setIsSelected instead of
     * Kotlin's default isSelected and setSelected, so Java callers and reflection see those names.
     * It is part of equals and hashCode, so changing it while the object sits in a hash-based set
     * or map key changes its hash.
     */
    @FieldKeyAnnotation("isSelected")
    @get:JvmName("getIsSelected") @set:JvmName("setIsSelected")
    var isSelected: Boolean = false

    /**
     * Named on the JVM as getIsShowCheckBox and setIsShowCheckBox. Like isSelected it is a public
     * mutable flag that takes part in equality and hashing.
     */
    @FieldKeyAnnotation("isShowCheckBox")
    @get:JvmName("getIsShowCheckBox") @set:JvmName("setIsShowCheckBox")
    var isShowCheckBox: Boolean = false

    @FieldKeyAnnotation("isShowSubscript")
    val isShowSubscript: Boolean? = null

    @FieldKeyAnnotation("isShowUnit")
    private var isShowUnit: Boolean = false

    /**
     * Compared with List equality, so two beans match only when both lists hold equal elements in
     * the same order, or both are null.
     */
    @FieldKeyAnnotation("labelList")
    val labelList: List<String?>? = null

    /**
     * Nested beans are compared and hashed through their own equals and hashCode.
     */
    @FieldKeyAnnotation("lastChapterVo")
    val lastChapterVo: LastChapterBean? = null

    @FieldKeyAnnotation("lastPlayedChapterVo")
    val lastPlayedChapterVo: LastPlayedChapter? = null

    @FieldKeyAnnotation("permission")
    val permission: Int? = null

    @FieldKeyAnnotation("permissionDisplay")
    val permissionDisplay: Boolean? = null

    @FieldKeyAnnotation("playNum")
    val playNum: Int? = null

    @FieldKeyAnnotation("progress")
    private var progress: Float? = null

    @FieldKeyAnnotation("rank")
    private var rank: Int? = null

    @FieldKeyAnnotation("rankLabelVo")
    val rankLabelVo: RankLabelBean? = null

    @FieldKeyAnnotation("releaseTime")
    private var releaseTime: String? = null

    @FieldKeyAnnotation("searchNum")
    private var searchNum: Int? = null

    @FieldKeyAnnotation("synopsis")
    val synopsis: String? = null

    @FieldKeyAnnotation("totalChapterNum")
    val totalChapterNum: Int? = null

    @FieldKeyAnnotation("updateStatus")
    val updateStatus: Int? = null

    @FieldKeyAnnotation("wordCount")
    val wordCount: Int? = null

    /**
     * Returns true at once for the same instance, false for anything that is not a HomeInfoBean,
     * then compares the properties one by one and returns false at the first difference. Each
     * comparison treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeInfoBean) {
            return false
        }
        if (this.authorName != other.authorName) {
            return false
        }
        if (this.businessId != other.businessId) {
            return false
        }
        if (this.businessName != other.businessName) {
            return false
        }
        if (this.businessType != other.businessType) {
            return false
        }
        if (this.buyNum != other.buyNum) {
            return false
        }
        if (this.categoryName != other.categoryName) {
            return false
        }
        if (this.collectNum != other.collectNum) {
            return false
        }
        if (this.commentCount != other.commentCount) {
            return false
        }
        if (this.coverImgOssId != other.coverImgOssId) {
            return false
        }
        if (this.coverImgUrl != other.coverImgUrl) {
            return false
        }
        if (this.duration != other.duration) {
            return false
        }
        if (this.isCollect != other.isCollect) {
            return false
        }
        if (this.isRelease != other.isRelease) {
            return false
        }
        if (this.isShowSubscript != other.isShowSubscript) {
            return false
        }
        if (this.labelList != other.labelList) {
            return false
        }
        if (this.lastChapterVo != other.lastChapterVo) {
            return false
        }
        if (this.lastPlayedChapterVo != other.lastPlayedChapterVo) {
            return false
        }
        if (this.permission != other.permission) {
            return false
        }
        if (this.permissionDisplay != other.permissionDisplay) {
            return false
        }
        if (this.playNum != other.playNum) {
            return false
        }
        if (this.progress != other.progress) {
            return false
        }
        if (this.rank != other.rank) {
            return false
        }
        if (this.rankLabelVo != other.rankLabelVo) {
            return false
        }
        if (this.releaseTime != other.releaseTime) {
            return false
        }
        if (this.searchNum != other.searchNum) {
            return false
        }
        if (this.synopsis != other.synopsis) {
            return false
        }
        if (this.totalChapterNum != other.totalChapterNum) {
            return false
        }
        if (this.updateStatus != other.updateStatus) {
            return false
        }
        if (this.wordCount != other.wordCount) {
            return false
        }
        if (this.categoryId != other.categoryId) {
            return false
        }
        if (this.isShowCheckBox != other.isShowCheckBox) {
            return false
        }
        if (this.isSelected != other.isSelected) {
            return false
        }
        if (this.isLoadsTag != other.isLoadsTag) {
            return false
        }
        // The last property decides the result directly once all earlier ones match.
        return this.isShowUnit == other.isShowUnit
    }

    /**
     * Each nullable property contributes 0 when null, otherwise its own hash. The values are
     * folded with the usual multiply-by-31 scheme, and Int overflow simply wraps. The fold order
     * matches equals, so equal beans always produce the same hash.
     */
    override fun hashCode(): Int {
        val hashCode: Int = authorName?.hashCode() ?: 0
        val hashCode2: Int = businessId?.hashCode() ?: 0
        val hashCode3: Int = businessName?.hashCode() ?: 0
        // Int's hash is its own value, so businessType is used as is.
        val hashCode4: Int = businessType
        val hashCode5: Int = buyNum?.hashCode() ?: 0
        val hashCode6: Int = categoryName?.hashCode() ?: 0
        val hashCode7: Int = collectNum?.hashCode() ?: 0
        val hashCode8: Int = commentCount?.hashCode() ?: 0
        val hashCode9: Int = coverImgOssId?.hashCode() ?: 0
        val hashCode10: Int = coverImgUrl?.hashCode() ?: 0
        val hashCode11: Int = duration?.hashCode() ?: 0
        val hashCode12: Int = isCollect?.hashCode() ?: 0
        val hashCode13: Int = isRelease?.hashCode() ?: 0
        val hashCode14: Int = isShowSubscript?.hashCode() ?: 0
        val hashCode15: Int = labelList?.hashCode() ?: 0
        val hashCode16: Int = lastChapterVo?.hashCode() ?: 0
        val hashCode17: Int = lastPlayedChapterVo?.hashCode() ?: 0
        val hashCode18: Int = permission?.hashCode() ?: 0
        val hashCode19: Int = permissionDisplay?.hashCode() ?: 0
        val hashCode20: Int = playNum?.hashCode() ?: 0
        val hashCode21: Int = progress?.hashCode() ?: 0
        val hashCode22: Int = rank?.hashCode() ?: 0
        val hashCode23: Int = rankLabelVo?.hashCode() ?: 0
        val hashCode24: Int = releaseTime?.hashCode() ?: 0
        val hashCode25: Int = searchNum?.hashCode() ?: 0
        val hashCode26: Int = synopsis?.hashCode() ?: 0
        val hashCode27: Int = totalChapterNum?.hashCode() ?: 0
        val hashCode28: Int = updateStatus?.hashCode() ?: 0
        val hashCode29: Int = wordCount?.hashCode() ?: 0
        val hashCode30: Int = categoryId?.hashCode() ?: 0
        // Starts from authorName's hash and folds in 33 more values. For example, if result is 2
        // when a step adds a hash of 5, it becomes 2 * 31 + 5 = 67.
        var result = hashCode
        result = result * 31 + hashCode2
        result = result * 31 + hashCode3
        result = result * 31 + hashCode4
        result = result * 31 + hashCode5
        result = result * 31 + hashCode6
        result = result * 31 + hashCode7
        result = result * 31 + hashCode8
        result = result * 31 + hashCode9
        result = result * 31 + hashCode10
        result = result * 31 + hashCode11
        result = result * 31 + hashCode12
        result = result * 31 + hashCode13
        result = result * 31 + hashCode14
        result = result * 31 + hashCode15
        result = result * 31 + hashCode16
        result = result * 31 + hashCode17
        result = result * 31 + hashCode18
        result = result * 31 + hashCode19
        result = result * 31 + hashCode20
        result = result * 31 + hashCode21
        result = result * 31 + hashCode22
        result = result * 31 + hashCode23
        result = result * 31 + hashCode24
        result = result * 31 + hashCode25
        result = result * 31 + hashCode26
        result = result * 31 + hashCode27
        result = result * 31 + hashCode28
        result = result * 31 + hashCode29
        result = result * 31 + hashCode30
        // The four booleans are folded last. A Boolean hashes to 1231 for true and 1237 for false,
        // so even an all-default bean ends with a non-zero result.
        result = result * 31 + isShowCheckBox.hashCode()
        result = result * 31 + isSelected.hashCode()
        result = result * 31 + isLoadsTag.hashCode()
        result = result * 31 + isShowUnit.hashCode()
        return result
    }

    /**
     * Lists every property, private ones included. Nulls print as "null", and nested beans and
     * lists print through their own toString, so log output can be long.
     */
    override fun toString(): String {
        return "HomeInfoBean(authorName=" + this.authorName + ", businessId=" + this.businessId + ", businessName=" + this.businessName + ", businessType=" + this.businessType + ", buyNum=" + this.buyNum + ", categoryName=" + this.categoryName + ", collectNum=" + this.collectNum + ", commentCount=" + this.commentCount + ", coverImgOssId=" + this.coverImgOssId + ", coverImgUrl=" + this.coverImgUrl + ", duration=" + this.duration + ", isCollect=" + this.isCollect + ", isRelease=" + this.isRelease + ", isShowSubscript=" + this.isShowSubscript + ", labelList=" + this.labelList + ", lastChapterVo=" + this.lastChapterVo + ", lastPlayedChapterVo=" + this.lastPlayedChapterVo + ", permission=" + this.permission + ", permissionDisplay=" + this.permissionDisplay + ", playNum=" + this.playNum + ", progress=" + this.progress + ", rank=" + this.rank + ", rankLabelVo=" + this.rankLabelVo + ", releaseTime=" + this.releaseTime + ", searchNum=" + this.searchNum + ", synopsis=" + this.synopsis + ", totalChapterNum=" + this.totalChapterNum + ", updateStatus=" + this.updateStatus + ", wordCount=" + this.wordCount + ", categoryId=" + this.categoryId + ", isShowCheckBox=" + this.isShowCheckBox + ", isSelected=" + this.isSelected + ", isLoadsTag=" + this.isLoadsTag + ", isShowUnit=" + this.isShowUnit + ")"
    }
}
