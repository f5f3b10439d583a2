package com.fenlator.mvc.feed.v3

import androidx.media3.common.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSubtitleIfNeeded(
    private val fragment: FeedV3Fragment,
    private val chapterId: Long,
    private val song: MediaItem,
) {
    suspend fun run() {
        // The load runs on the IO dispatcher; the fragment state below is updated back on the
        // caller's context.
        val lines = withContext(Dispatchers.IO) {
            LoadSubtitleLines(fragment = fragment, song = song).load()
        }
        // A failed load is cached as an empty list, the same as a chapter with no subtitles.
        fragment.subtitleCache[chapterId] = lines
        fragment.loadingChapterIds.remove(chapterId)
        fragment.refreshSubtitle(null)
    }

    private class LoadSubtitleLines(
        private val fragment: FeedV3Fragment,
        private val song: MediaItem,
    ) {
        // Any failure while loading yields no subtitle lines
        suspend fun load(): List<FeedV3Fragment.SubtitleLine> {
            return runCatching { fragment.loadSubtitleLines(song) }.getOrDefault(emptyList())
        }
    }
}

/** Fetches the subtitles of [song]'s chapter [chapterId] into the page's cache and redraws the card. */
internal suspend fun loadSubtitleIfNeeded(fragment: FeedV3Fragment, chapterId: Long, song: MediaItem) =
    LoadSubtitleIfNeeded(fragment, chapterId, song).run()
