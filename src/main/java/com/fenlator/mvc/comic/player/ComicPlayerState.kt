package com.fenlator.mvc.comic.player

import app.barrage.DetailCountBean
import app.model4.DetailChapterItem
import app.model4.HomeInfoBean

/** 漫画播放器的完整状态容器。 */
internal data class ComicPlayerState(
  val businessType: Int = 3,
  val businessId: Long = 0L,
  val detail: HomeInfoBean? = null,
  val detailCount: DetailCountBean? = null,
  val chapters: List<DetailChapterItem> = emptyList(),
  val currentChapterIndex: Int = -1,
  val currentChapterId: Long? = null,
  val contentCache: Map<Long, ComicChapterContentState> = emptyMap(),
  val chapterImageProgress: Map<Long, Int> = emptyMap(),
  val chapterOfflineCache: Map<Long, ComicChapterOfflineCacheState> = emptyMap(),
  val subscribed: Boolean = false,
  val loading: Boolean = false,
  val error: String? = null,
) {
  /**
   * Returns null while currentChapterIndex is -1, the default, or outside chapters.
   */
  fun currentChapter(): DetailChapterItem? = chapters.getOrNull(currentChapterIndex)
}
