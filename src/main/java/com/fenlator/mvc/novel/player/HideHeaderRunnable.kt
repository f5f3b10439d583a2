/*
 * Runnable whose kind 0 hides the fragment's guide view and whose other kinds call updateChrome.
 */
package com.fenlator.mvc.novel.player

import androidx.core.view.isVisible

class HideHeaderRunnable(
    private val fragment: NovelPlayerFragment,
    private val actionKind: Int,
) : Runnable {
    override fun run() {
        when (actionKind) {
            0 -> fragment.viewBinding.guideView.isVisible = false
            else -> fragment.updateChrome()
        }
    }
}
