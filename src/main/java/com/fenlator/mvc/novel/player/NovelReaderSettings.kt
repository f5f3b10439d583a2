/*
 * Holds the reader's display preferences as an immutable value with defaults for text size,
 * spacing, padding, colors, screen behavior, on-page indicators and page mode; since every field
 * is a val, a changed setting means a new instance made with copy.
 */
package com.fenlator.mvc.novel.player

import android.graphics.Color

data class NovelReaderSettings(
    val fontSizeSp: Float = 20f,
    val lineSpacingMultiplier: Float = 1.6f,
    val horizontalPaddingDp: Int = 20,
    val verticalPaddingDp: Int = 16,
    val backgroundColor: Int = Color.parseColor("#FFFDF9F0"),
    val textColor: Int = Color.parseColor("#FF46495A"),
    val brightness: Int = -1,
    val nightMode: Boolean = false,
    val colorPosition: Int = 0,
    val keepScreenOn: Boolean = true,
    val hideStatusBar: Boolean = false,
    val showChapterTitleIndicator: Boolean = true,
    val showReadingProgressIndicator: Boolean = true,
    val pageMode: PageMode = PageMode.VERTICAL_SCROLL
)
