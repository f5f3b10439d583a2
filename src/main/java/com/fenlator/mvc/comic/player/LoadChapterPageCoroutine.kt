/*
 * Loads a chapter's pages as a non-preload request, and marks the chapter unavailable only if that
 * fails while the same comic is still shown.
 */
package com.fenlator.mvc.comic.player

import app.model4.DetailChapterItem

internal suspend fun ComicPlayerViewModel.loadChapterPage(chapterId: Long, snapshot: ComicPlayerState, chapter: DetailChapterItem) {
    // 加载章节图片
    val loaded = loadChapterPages(chapterId, snapshot, chapter = null, isPreload = false)
    if (!loaded && isSameComic(snapshot)) {
        // 加载失败时标记章节不可用
        setChapterUnavailable(chapterId, chapter)
    }
}
