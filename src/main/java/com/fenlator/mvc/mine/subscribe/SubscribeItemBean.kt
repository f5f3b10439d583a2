/*
 * Gson model for one subscription row. The fragment's adapter holds these rows, and its click
 * handler passes businessType, businessId and latestChapterId to BusinessRouter.openPlayer.
 */
package com.fenlator.mvc.mine.subscribe

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the response stays null;
 * the time fields stay as the server's strings.
 */
data class SubscribeItemBean(
    @SerializedName("subscribeId") val subscribeId: Long? = null,
    @SerializedName("businessType") val businessType: Int? = null,
    @SerializedName("businessId") val businessId: Long? = null,

    @SerializedName("title") val title: String? = null,       // 漫画名(书名) / 小说名(书名)
    @SerializedName("coverUrl") val coverUrl: String? = null, // 封面
    @SerializedName("chapterCount") val chapterCount: Long? = null, // 章节数

    // 最新章节（名称/ID）
    @SerializedName("latestChapterId") val latestChapterId: Long? = null,
    @SerializedName("latestChapterTitle") val latestChapterTitle: String? = null,
    @SerializedName("lastReadChapterId") val lastReadChapterId: Long? = null,

    @SerializedName("progressText") val progressText: String? = null, // 已读某章
    @SerializedName("updateText") val updateText: String? = null,     // 连载/已完结...

    @SerializedName("remindEnabled") val remindEnabled: Boolean? = null,

    // 是否置顶
    @SerializedName("isTop") val isTop: Boolean? = null,

    @SerializedName("permission") val permission: Int? = null,        // 权限
    @SerializedName("updateStatus") val updateStatus: Int? = null,   // 连载状态
    @SerializedName("latestChapterUpdateTime") val latestChapterUpdateTime: String? = null, // 最近章节更新时间
    @SerializedName("subscribeTime") val subscribeTime: String? = null,
)
