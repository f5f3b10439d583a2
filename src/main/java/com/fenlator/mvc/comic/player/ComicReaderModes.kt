package com.fenlator.mvc.comic.player

/** How pages follow each other; the ordinal is saved in the preferences. */
enum class ReadingMode { WEBTOON, LEFT_TO_RIGHT, RIGHT_TO_LEFT, VERTICAL }

/** Whether two pages are shown side by side; AUTO does so in landscape. */
enum class BookSpreadsMode { AUTO, ON, OFF }

/** 0 keeps the saved orientation, 1 is portrait, 2 is landscape. */
enum class ScreenOrientation { SYSTEM, PORTRAIT, LANDSCAPE }

/** The three tap actions of the reader. */
enum class NavButton { PREV, MENU, NEXT }

/** What a tap on the page does: turn back, toggle the controls, or turn forward. */
enum class MoreZone { BACKWARD, CENTER, FORWARD }

/**
 * The layouts of the tap zones over the page, in thirds of its width and height. [buttonAt] takes a
 * point inside a [width] x [height] area; mirrored (right-to-left reading) flips the layout left to right.
 */
enum class TapZone {
    /** Left third back, right third forward, middle the menu. */
    SIDES {
        override fun zone(col: Int, row: Int) = when (col) { 0 -> NavButton.PREV; 2 -> NavButton.NEXT; else -> NavButton.MENU }
    },
    /** Top row and the left of the middle row back, bottom row and the right of the middle row forward. */
    L_SHAPE {
        override fun zone(col: Int, row: Int) = when {
            row == 0 || (row == 1 && col == 0) -> NavButton.PREV
            row == 2 || (row == 1 && col == 2) -> NavButton.NEXT
            else -> NavButton.MENU
        }
    },
    /** Top row the menu; below it the left third back and the rest forward. */
    KINDLE {
        override fun zone(col: Int, row: Int) = when {
            row == 0 -> NavButton.MENU
            col == 0 -> NavButton.PREV
            else -> NavButton.NEXT
        }
    },
    /** Both side thirds forward, the bottom middle back, the centre the menu. */
    EDGE {
        override fun zone(col: Int, row: Int) = when {
            col != 1 -> NavButton.NEXT
            row == 2 -> NavButton.PREV
            else -> NavButton.MENU
        }
    };

    protected abstract fun zone(col: Int, row: Int): NavButton

    fun buttonAt(x: Float, y: Float, width: Int, height: Int, mirrored: Boolean): NavButton {
        if (width <= 0 || height <= 0) return NavButton.MENU
        val col = (x * 3 / width).toInt().coerceIn(0, 2)
        val row = (y * 3 / height).toInt().coerceIn(0, 2)
        return zone(if (mirrored) 2 - col else col, row)
    }

    fun resolveZone(x: Float, y: Float, width: Int, height: Int, mirrored: Boolean): MoreZone {
        return when (buttonAt(x, y, width, height, mirrored)) {
            NavButton.PREV -> MoreZone.BACKWARD
            NavButton.MENU -> MoreZone.CENTER
            NavButton.NEXT -> MoreZone.FORWARD
        }
    }
}
