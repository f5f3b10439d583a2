/*
 * Picks a lyric format by trusting a .lrc or .srt ending on the URL first and only then scanning
 * the content, where SRT is tried before LRC.
 */
package com.fenlator.main.playing

object SubtitleFormatDetector {
    val srtPattern = Regex("""(?m)^\s*\d{1,2}:\d{2}:\d{2}[,.]\d{1,3}\s*-->\s*\d{1,2}:\d{2}:\d{2}[,.]\d{1,3}(?:\s+.*)?\s*$""")
    val lrcPattern = Regex("""(?m)^\s*\[\d{2}:\d{2}(?:\.\d{2,3})?]\s*.*$""")

    fun detectFormat(
        url: String,
        content: String
    ): LyricFormat {
        // The fragment and the query are cut off first, so "a.LRC?x=1#t" becomes "a.LRC" and is
        // detected as LRC.
        val cleanUrl = url.trim().substringBefore('#').substringBefore('?')
        return when {
            cleanUrl.endsWith(".lrc", ignoreCase = true) -> LyricFormat.LRC
            cleanUrl.endsWith(".srt", ignoreCase = true) -> LyricFormat.SRT
            srtPattern.containsMatchIn(content) -> LyricFormat.SRT
            lrcPattern.containsMatchIn(content) -> LyricFormat.LRC
            else -> LyricFormat.UNKNOWN
        }
    }
}
