/*
 * Downloads a lyric file, detects its format from the URL and content, converts it to LRC text,
 * saves it for the song and loads the saved file. Download and save run on the IO dispatcher. Any
 * failure, including an unknown format, is logged and shown as a lyric message.
 */
package com.fenlator.main.playing

import android.util.Log
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.storage.saveRemoteLrcFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.Song

internal suspend fun PlayingActivity.loadRemoteLrc(url: String, song: Song) {
    try {
        checkTagDebug(tag)
        val content = withContext(Dispatchers.IO) { downloadLrcContent(url) }
        val format = SubtitleFormatDetector.detectFormat(url, content)
        if (format == LyricFormat.UNKNOWN) {
            throw IllegalArgumentException("Unsupported lyric format")
        }
        val lines = parseLyrics(content, format)
        val lrc = buildLrcText(lines)
        val file = withContext(Dispatchers.IO) { saveRemoteLrcFile(song, lrc) }
        loadLrcFile(file.path)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops instead of reporting an error.
        if (e is CancellationException) throw e
        Log.e(tag, "Download remote lyric failed", e)
        showLrcMessage(getString(R.string.playing_load_lrc_error, e.message.orEmpty()))
    }
}
