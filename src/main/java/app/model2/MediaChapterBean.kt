/*
 * Models one chapter of a media item as parsed by Gson, whose SerializedName is imported here as
 * FieldKeyAnnotation and names each JSON key. Four transient fields hold playback and list state
 * that the app sets itself.
 */
package app.model2

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation
import util.toFullUrl

/**
 * Some property names differ from their keys, such as url for resourceUrl, so the annotation
 * string must keep matching the server key. With no no-arg constructor, Gson leaves the skipped
 * transient fields at false or 0.0.
 */
data class MediaChapterBean(
    @FieldKeyAnnotation("businessId")
    val businessId: Long,
    @FieldKeyAnnotation("businessType")
    val businessType: Int,
    @FieldKeyAnnotation("businessName")
    val name: String?,
    @FieldKeyAnnotation("chapterId")
    val chapterId: Long,
    @FieldKeyAnnotation("chapterName")
    val chapterName: String?,
    @FieldKeyAnnotation("chapterNum")
    val chapterNum: Int?,
    @FieldKeyAnnotation("chapterType")
    val chapterType: Int?,//章节类型
    @FieldKeyAnnotation("mainChapter")
    val mainChapter: Boolean,
    @FieldKeyAnnotation("coverImgUrl")
    val coverImgUrl: String,
    @FieldKeyAnnotation("duration")
    val duration: Long,
    @FieldKeyAnnotation("isAllowRead")
    val isAllowRead: Boolean,//用户是否能够阅读
    @FieldKeyAnnotation("isRelease")
    val isRelease: Int?,
    @FieldKeyAnnotation("permission")
    val permission: Int,
    @FieldKeyAnnotation("playInfo")
    val playInfo: MediaPlayStatus?,
    @FieldKeyAnnotation("price")
    val price: Double,
    @FieldKeyAnnotation("resourceUrl")
    val url: String,
    @FieldKeyAnnotation("srtUrl")
    val srtUrl: String,
    @FieldKeyAnnotation("trialStatus")
    val trialStatus: Boolean,//章节试听开关
    @FieldKeyAnnotation("trialTime")
    val tryListenTime: Long,
    @Transient
    var isPlaying: Boolean,
    @Transient
    var isSelected: Boolean,
    @Transient
    var progressPercent: Double,
    @Transient
    var isOfflineCached: Boolean,
) {
    /**
     * Recomputed from coverImgUrl through toFullUrl on every read.
     */
    val fullCoverImgUrl: String
        get() = coverImgUrl.toFullUrl()
}
