/*
 * Holds the reader preferences with defaults. Changes are made with copy() replacing one field, as
 * the eye care listeners do, and those listeners clamp darkness from the slider to 0..72.
 */
package com.fenlator.mvc.comic.player

data class ComicReaderSettings(
    val preloadCount: Int = 6,
    val readingMode: ReadingMode = ReadingMode.WEBTOON,
    val bookSpreadsMode: BookSpreadsMode = BookSpreadsMode.AUTO,
    val tapZoneLayout: TapZone = TapZone.SIDES,
    val screenOrientation: ScreenOrientation = ScreenOrientation.SYSTEM,
    val volumeKeyNavigation: Boolean = true,
    val keepScreenOn: Boolean = true,
    val statusBarCapsuleEnabled: Boolean = true,
    val secureScreenEnabled: Boolean = false,
    val brightness: Int = -1,
    val eyeCareEnabled: Boolean = false,
    val eyeCareDarkness: Int = 24,
    val magnifierEnabled: Boolean = true,
    val autoScrollEnabled: Boolean = false,
    val autoScrollSpeed: Int = 4,
    val autoNextChapter: Boolean = false,
)
