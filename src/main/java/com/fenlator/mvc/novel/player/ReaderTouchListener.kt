/*
 * Routes touches on the chapter view by page mode. In horizontal paging every event is consumed
 * and a finger lift is mapped by x position to a page turn or a menu toggle; otherwise down, up
 * and cancel are reported to the fragment and the event is passed on.
 */
package com.fenlator.mvc.novel.player


import com.fenlator.mvc.novel.player.NovelPlayerChapterFragment
import android.view.MotionEvent
import android.view.View

class ReaderTouchListener(
    private val fragment: NovelPlayerChapterFragment,
    private val view: View
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return if (fragment.viewModel.state.value.settings.pageMode == PageMode.HORIZONTAL_PAGE) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                // A width of 0 means the view is not laid out yet, so the screen width is used
                // instead.
                val width = view.width.takeIf { it > 0 } ?: fragment.resources.displayMetrics.widthPixels
                // Taps on the outer parts of the page turn it, taps in the middle toggle the menu.
                when {
                    // With a width of 1000 px, x below 320 turns back, x above 680 turns forward,
                    // and the middle toggles the menu only when the parent is a
                    // NovelPlayerFragment.
                    event.x < width * 0.32f -> fragment.turnPage(-1)
                    event.x > width * 0.68f -> fragment.turnPage(1)
                    else -> (fragment.parentFragment as? NovelPlayerFragment)?.toggleMenu()
                }
            }
            // Returning true for every event keeps the view from handling touches itself in paging
            // mode.
            true
        } else {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> fragment.updateTouchInput()
                MotionEvent.ACTION_UP -> fragment.updateTouchInput()
                MotionEvent.ACTION_CANCEL -> fragment.updateTouchInput()
            }
            // Returning false leaves the event to the view so normal scrolling still works.
            false
        }
    }
}
