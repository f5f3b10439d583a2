/*
 * Immutable state for the comic player in which every field is a val, so updates go through
 * copy(). The current chapter is found by combining chapters with currentChapterIndex, whose
 * default of -1 makes currentChapter() return null. The per-chapter content, progress and offline
 * maps are keyed by chapter id.
 */
package com.fenlator.mvc.comic.player

import app.barrage.DetailCountBean
import app.model4.DetailChapterItem
import app.model4.HomeInfoBean

/** 漫画播放器的完整状态容器。 */
data class ComicPlayerState(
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
   * Returns null while the index is -1 or past the end, for example index 5 with 3 chapters.
   */
  fun currentChapter(): DetailChapterItem? = chapters.getOrNull(currentChapterIndex)

  /** The names the reader screen reads these fields under. */
  val comicDetail: HomeInfoBean? get() = detail
  /**
   * These aliases hold no state of their own; each getter forwards to its backing field on every
   * read.
   */
  val currentIndex: Int get() = currentChapterIndex
  val errorMessage: String? get() = error
  val contentByChapter: Map<Long, ComicChapterContentState> get() = contentCache
  val progressByChapter: Map<Long, Int> get() = chapterImageProgress
  val offlineCacheByChapter: Map<Long, ComicChapterOfflineCacheState> get() = chapterOfflineCache
}
