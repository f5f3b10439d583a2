/*
 * Applies a menu change to the fragment: action 0 hides the menu, any other value shows it.
 */
package com.fenlator.mvc.novel.player

class ReaderRunnable(
    private val fragment: NovelPlayerFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.hideMenu()
            else -> fragment.showMenu()
        }
    }
}
