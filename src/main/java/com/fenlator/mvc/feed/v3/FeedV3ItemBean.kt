/*
 * Models one v3 feed card, with server fields bound by Gson through SerializedName and UI-only
 * state that Gson skips.
 */
package com.fenlator.mvc.feed.v3

import com.google.gson.annotations.SerializedName

data class FeedV3ItemBean(
    @SerializedName("feedId")
    val feedId: String? = null,

    @SerializedName("cardType")
    val cardType: String? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("businessType")
    val businessType: Int? = null,

    @SerializedName("businessId")
    val businessId: Long? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subTitle")
    val subTitle: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("cover")
    val cover: FeedV3CoverBean? = null,

    @SerializedName("tags")
    val tags: List<String> = emptyList(),

    @SerializedName("stats")
    val stats: Map<String, Any?>? = null,

    @SerializedName("collected")
    val collected: Boolean? = false,

    @SerializedName("liked")
    val liked: Boolean? = false,
    @SerializedName("collectNum")
    val collectNum: Long? = null,
    @SerializedName("likeCount")
    val likeCount: Long? = null,
    @SerializedName("progress")
    val progress: Double? = null,
    @SerializedName("permission")
    val permission: Int? = null,

    @SerializedName("unlockState")
    val unlockState: String? = null,

    @SerializedName("payGuide")
    val payGuide: FeedV3PayGuideBean? = null,

    @SerializedName("primaryAction")
    val primaryAction: FeedV3ActionBean? = null,

    @SerializedName("secondaryActions")
    val secondaryActions: List<FeedV3ActionBean> = emptyList(),

    @SerializedName("tracking")
    val tracking: Map<String, Any?>? = null,

    // ⚠️ 内部UI状态（不参与Gson三方解析）
    @Transient
    val playbackState: FeedV3PlaybackState = FeedV3PlaybackState(),

    @Transient
    val chapterCards: List<FeedV3ChapterCard> = emptyList(),

    @Transient
    val chapterCardsLoading: Boolean = false,

    @Transient
    val actionBusy: Boolean = false
)
