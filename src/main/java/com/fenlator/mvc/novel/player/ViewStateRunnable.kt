/*
 * Runnable whose kind 0 refreshes chrome and whose kind 1 clears the suppressPageSync flag raised
 * by ViewRefreshRunnable kind 0. Any other kind force-saves reading progress.
 */
package com.fenlator.mvc.novel.player

class ViewStateRunnable(
    private val fragment: NovelPlayerFragment,
    private val actionKind: Int,
) : Runnable {
    override fun run() {
        when (actionKind) {
            0 -> fragment.updateChrome()
            1 -> fragment.suppressPageSync = false
            else -> fragment.saveReadingProgress(force = true)
        }
    }
}
