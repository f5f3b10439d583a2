/*
 * Turns touches into page choices for a comic player's progress bar, and every handlerId takes the
 * same path. The touch x maps onto a page of the current chapter. Down and move refresh the
 * indicator and label and extend the auto-scroll pause, and up commits the page to the reader and
 * hides the controls. Events are consumed only when the chapter has pages and the bar has width.
 */
package app.listeners2

import android.view.MotionEvent
import android.view.View
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import kotlin.math.roundToInt

class TouchDispatcher(
    val handlerId: Int,
    val target: Any,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        var z = false
        val target = target

        when (handlerId) {
            else ->  (target as ComicPlayerFragment).apply {
                val pager = viewBinding.progressBar
                val chapterPages = getChapterPageCount()
                if (chapterPages > 0 && pager.width > 0) {
                    val x = event.x
                    val width = pager.width
                    // Map the touch position onto a page index within the chapter
                    val page = if (width > 0 && chapterPages > 1) {
                        // For example, width 300, x 150 and 11 pages give fraction 0.5, lastPage
                        // 10 and page 5. An x past the edge clamps to page 10, and one page always
                        // gives 0.
                        val fraction = (x / width).coerceIn(0.0f, 1.0f)
                        val lastPage = chapterPages - 1
                        (fraction * lastPage).roundToInt().coerceIn(0, lastPage)
                    } else {
                        0
                    }
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            extendAutoScrollPause()
                            updatePageIndicator(page, chapterPages)
                            updatePageLabel(page, chapterPages)
                            z = true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            extendAutoScrollPause()
                            updatePageIndicator(page, chapterPages)
                            updatePageLabel(page, chapterPages)
                            z = true
                        }

                        // On release the page goes to the reader fragment, if present, and
                        // performClick keeps click handling and accessibility consistent.
                        MotionEvent.ACTION_UP -> {
                            updatePageIndicator(page, chapterPages)
                            getReaderFragment()?.goToPage(page)
                            extendAutoScrollPause()
                            setControlsVisible(false)
                            view.performClick()
                            z = true
                        }

                        // A cancelled gesture restores the controls and commits no page.
                        MotionEvent.ACTION_CANCEL -> {
                            setControlsVisible(true)
                            z = true
                        }

                        else -> {}
                    }
                }
            }
        }
        // Returning false when the guard fails leaves the event to the view's own handling.
        return z
    }
}
