/*
 * Handles two player buttons. Kind 0 opens the chapter before the current one. Any other kind
 * clamps the seek bar's progress to a valid page, updates the page label, hides the controls, and
 * does nothing when there are no pages.
 */
package com.fenlator.mvc.comic.player

import android.view.View

class NavigationClickListener(val owner: ComicPlayerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.openChapterAt(owner.viewModel.stateFlow.value.currentChapterIndex - 1)
                return
            }
            else -> {
                val pages = owner.getChapterPageCount()
                if (pages > 0) {
                    owner.updatePageLabel(owner.binding.seekBar.progress.coerceIn(0, pages - 1), pages)
                    owner.setControlsVisible(false)
                }
                return
            }
        }
    }
}
