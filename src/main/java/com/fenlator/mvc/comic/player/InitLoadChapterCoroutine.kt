/*
 * Starts the first chapter load by passing the arguments to syncChapterPages with a null final
 * argument.
 */
package com.fenlator.mvc.comic.player

internal suspend fun ComicPlayerViewModel.initLoadChapter(chapterId: Long?, chapterIndex: Int, preferOffline: Boolean) {
    // 初始化加载章节（支持离线优先策略）
    syncChapterPages(chapterId, chapterIndex, preferOffline, null)
}
