/*
 * Turns one raw subtitle line into a timed line with a caller-supplied regex: group 1 is minutes,
 * 2 seconds, 3 an optional fraction, 4 the text.
 */
package com.fenlator.mvc.feed.v3

import kotlin.text.Regex

private class SubtitleLineParser(private val pattern: Regex) : (String) -> FeedV3Fragment.SubtitleLine? {
    override fun invoke(rawLine: String): FeedV3Fragment.SubtitleLine? {
        val line = rawLine.trim()
        // Lines the pattern does not match yield null.
        val m =  pattern.find(line) ?: return null
        val min = m.groupValues[1].toLongOrNull() ?: 0L
        val sec = m.groupValues[2].toLongOrNull() ?: 0L
        val fracRaw = m.groupValues.getOrNull(3).orEmpty()
        // The fraction is scaled to milliseconds: "5" gives 500, "25" gives 250, "1256" is cut to
        // 125, and empty gives 0.
        val ms = when (fracRaw.length) {
            1 -> (fracRaw.toLongOrNull() ?: 0L) * 100
            2 -> (fracRaw.toLongOrNull() ?: 0L) * 10
            else -> fracRaw.take(3).toLongOrNull() ?: 0L
        }
        // For example, 01:02.5 gives (1*60+2)*1000+500 = 62500 ms.
        return FeedV3Fragment.SubtitleLine(
            timeMs = (min * 60 + sec) * 1000 + ms,
            text = m.groupValues[4].trim(),
        )
    }
}
