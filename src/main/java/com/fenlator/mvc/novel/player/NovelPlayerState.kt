package com.fenlator.mvc.novel.player

import app.barrage.DetailCountBean
import app.model2.ChapterContentBean
import app.model4.DetailChapterItem
import app.model4.HomeInfoBean

/** 播放页聚合状态 */
data class NovelPlayerState(
    val businessType: Int = 2,
    val businessId: Long = 0L,
    val detail: HomeInfoBean? = null,
    val detailCount: DetailCountBean? = null,
    val chapters: List<DetailChapterItem> = emptyList(),
    val currentChapterIndex: Int = -1,
    val currentChapterId: Long? = null,
    val contentCache: Map<Long, ChapterContentBean> = emptyMap(),
    val cachedChapterIds: Set<Long> = emptySet(),
    val settings: NovelReaderSettings = NovelReaderSettings(),
    val subscribed: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null
) {
    /** 当前章节 */
    val currentChapter: DetailChapterItem?
        get() = chapters.getOrNull(currentChapterIndex)
}
