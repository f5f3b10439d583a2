/*
 * Holds one media title as parsed from JSON and adds client-side state used while listing or
 * playing it. Gson fills the annotated fields, while the transient ones (loaded chapters, loading
 * and loaded flags, playing flag, play progress, busy flag) are changed afterwards through
 * setters. No method links the two chapter flags, so callers set chaptersLoading, the chapter list
 * and the loaded mark themselves, in whatever order they need. Renamed JVM getters and setters let
 * the Java-style getX and setX methods below live next to the properties without signature
 * clashes.
 */
package app.model2

import app.model4.LastPlayedChapter
import app.util.toDisplayUrl
import com.google.gson.annotations.SerializedName

/** 
 * 媒体资源基础信息
 */
data class MediaBean(
    @SerializedName("businessId") @get:JvmName("businessId") val businessId: Long,
    @SerializedName("businessName") @get:JvmName("name") val name: String?,
    @SerializedName("businessType") @get:JvmName("businessType") val businessType: Int?,
    @SerializedName("categoryId") @get:JvmName("categoryId") val categoryId: Long?,
    @SerializedName("categoryName") private val categoryName: String?,
    @SerializedName("coverImgOssId") private val coverImgOssId: String,
    @SerializedName("coverImgUrl") @get:JvmName("coverImgUrl") val coverImgUrl: String,
    @SerializedName("isRelease") private val isRelease: Int?,
    @SerializedName("labelList") @get:JvmName("labelList") val labelList: List<String>,
    @SerializedName("lastChapterVo") @get:JvmName("lastChapterVo") val lastChapterVo: LastChapterInfo?,
    @SerializedName("lastPlayedChapterVo") private val lastPlayedChapterVo: LastPlayedChapter?,
    @SerializedName("permission") @get:JvmName("permission") val permission: Int?,
    @SerializedName("permissionDisplay") @get:JvmName("permissionDisplay") val permissionDisplay: Boolean?,
    @SerializedName("progress") private val progress: Double?,
    @SerializedName("synopsis") @get:JvmName("synopsis") val synopsis: String?,
    @SerializedName("totalChapterNum") @get:JvmName("totalChapterNum") val totalChapterNum: Int?,
    @SerializedName("updateStatus") @get:JvmName("updateStatus") val updateStatus: Int,
    @SerializedName("isCollect") @get:JvmName("isCollect") val isCollect: Boolean?,
    @SerializedName("isLike") @get:JvmName("isLike") val isLike: Boolean?,
    @SerializedName("collectNum") @get:JvmName("collectNum") val collectNum: Long?,
    @SerializedName("likeCount") @get:JvmName("likeCount") val likeCount: Long?,
    @SerializedName("playNum") @get:JvmName("playNum") val playNum: Long,
    @SerializedName("subscribed") private val subscribed: Boolean,
    @SerializedName("commentCount") @get:JvmName("commentCount") val commentCount: Int?,
    // ⚠️ 运行时状态属性，不会被 @SerializedName 注解，默认不会参与序列化
    @Transient @get:JvmName("chapterList") @set:JvmName("chapterList") var chapterList: List<MediaChapterBean>? = null,
    @Transient private var chaptersLoading: Boolean = false,
    @Transient private var chaptersLoaded: Boolean = false,
    @Transient @get:JvmName("playing") @set:JvmName("playing") var isPlaying: Boolean = false,
    @Transient @get:JvmName("currentPlayProgress") @set:JvmName("currentPlayProgress") var currentPlayProgress: Long = 0L,
    @Transient @get:JvmName("actionBusy") val isActionBusy: Boolean = false
) {
    fun getIsCollect(): Boolean? = isCollect
    fun getIsLike(): Boolean? = isLike
    // The property getter is renamed playing, so this function can own the JVM name isPlaying and
    // return the same value.
    fun isPlaying() = isPlaying

    // Same effect as assigning the chapterList property; that property's setter is renamed
    // chapterList on the JVM, which leaves setChapterList free for this method.
    fun setChapterList(chapterList: List<MediaChapterBean>?) {
        this.chapterList = chapterList
    }
    // One-way flag: nothing in this class sets chaptersLoaded back to false, so a reload cannot
    // rely on this flag to show that fresh chapters are pending.
    fun markChaptersLoaded() {
        chaptersLoaded = true
    }
    // Independent of markChaptersLoaded, so chaptersLoading stays true until a caller clears it,
    // even after the chapters are marked loaded.
    fun setChaptersLoading(chaptersLoading: Boolean) {
        this.chaptersLoading = chaptersLoading
    }

    fun setCurrentPlayProgress(currentPlayProgress: Long) {
        this.currentPlayProgress = currentPlayProgress
    }
    fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    // isActionBusy is a val with no setter, so it is true only when passed that way to the
    // constructor or to copy.
    fun isActionBusy(): Boolean = isActionBusy
    fun getBusinessId(): Long = businessId
    fun getBusinessType(): Int? = businessType
    fun getCategoryId(): Long? = categoryId
    fun getCategoryName(): String? = categoryName
    fun getChapterList(): List<MediaChapterBean>? = chapterList
    fun isChaptersLoaded(): Boolean = chaptersLoaded
    fun isChaptersLoading(): Boolean = chaptersLoading
    fun getCollectNum(): Long? = collectNum
    fun getCommentCount(): Int? = commentCount
    fun getCoverImgUrl(): String = coverImgUrl
    fun getCurrentPlayProgress(): Long = currentPlayProgress
    fun getLabelList(): List<String> = labelList
    fun getLastChapterVo(): LastChapterInfo? = lastChapterVo
    fun getLastPlayedChapterVo(): LastPlayedChapter? = lastPlayedChapterVo
    fun getLikeCount(): Long? = likeCount
    fun getName(): String? = name
    fun getPermission(): Int? = permission
    fun getPermissionDisplay(): Boolean? = permissionDisplay
    fun getPlayNum(): Long = playNum
    // Passes the raw cover URL through toDisplayUrl, while getCoverImgUrl returns it unchanged.
    fun getDisplayCoverUrl(): String {
        return toDisplayUrl(coverImgUrl)
    }
    // subscribed is private, so this method is its only reader, just as getCategoryName and
    // getLastPlayedChapterVo are the only readers of their private fields.
    fun isSubscribed(): Boolean = subscribed
    fun getSynopsis(): String? = synopsis
    fun getTotalChapterNum(): Int? = totalChapterNum
    fun getUpdateStatus(): Int = updateStatus
}
