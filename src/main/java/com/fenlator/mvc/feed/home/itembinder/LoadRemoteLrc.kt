/*
 * Downloads a remote lyric file, converts and normalizes it through the binder, saves it for the
 * song and applies the saved file to the feed item. The download and save run on Dispatchers.IO,
 * while detection, conversion and applying stay in the caller's context. Detection comes first so
 * that an UNKNOWN format stops the chain before anything is saved. Any failure other than
 * cancellation is logged under the binder's tag and shown on the item through showLrcError with
 * its message.
 */
package com.fenlator.mvc.feed.home.itembinder

import android.util.Log
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.storage.saveRemoteLrcFile
import media.Song
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRemoteLrc(
    feedBinder: FeedItemBinder,
    url: String,
    song: Song,
    bindingForAsync: ItemFeedBinding
) {
    // runCatching also captures CancellationException, so a cancelled load reaches onFailure and
    // is rethrown there.
    runCatching {
        val rawContent = withContext(Dispatchers.IO) {
            downloadLrcContent(url)
        }
        val format = feedBinder.detectFormat(url, rawContent)
        if (format == FeedItemBinder.LyricFormat.UNKNOWN) {
            throw IllegalArgumentException("Unsupported lyric format")
        }
        val converted = feedBinder.convert(rawContent, format)
        val normalized = feedBinder.normalize(converted)
        val saved = withContext(Dispatchers.IO) {
            saveRemoteLrcFile(song, normalized)
        }
        // Only the saved file's path reaches applyLrcFile, not the converted text.
        feedBinder.applyLrcFile(saved.path, bindingForAsync)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        Log.e(feedBinder.tag, "Download remote lyric failed", error)
        feedBinder.showLrcError("远程歌词加载失败: ${error.message}", bindingForAsync)
    }
}

/** The name the feed item's bind lambda calls this load by. */
suspend fun LoadRemoteLrc(feedBinder: FeedItemBinder, url: String, song: Song, bindingForAsync: ItemFeedBinding) =
    loadRemoteLrc(feedBinder, url, song, bindingForAsync)
