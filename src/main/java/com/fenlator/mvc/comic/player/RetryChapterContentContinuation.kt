package com.fenlator.mvc.comic.player

import app.model4.DetailChapterItem

private suspend fun ComicPlayerViewModel.retryChapterContentSuspend(
      chapterId: Long,
      snapshot: ComicPlayerState,
      chapter: DetailChapterItem
) {
      // This retry passes no start page and userInitiated false. Only a failed load can mark the
      // chapter unavailable below.
      val loaded = loadChapterPages(
            chapterId = chapterId,
            snapshot = snapshot,
            startPage = null,
            userInitiated = false
      )
      // Only mark the chapter unavailable if the user is still on the same comic.
      if (!loaded && isSameComic(snapshot)) {
            setChapterUnavailable(chapterId = chapterId, chapter = chapter)
      }
}
