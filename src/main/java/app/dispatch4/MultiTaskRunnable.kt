/*
 * Runs a deferred action picked by type on target with argument. Type 4 starts magnifying a
 * touched comic image. Type 6 moves a string into a text view's content description and blanks its
 * visible text. Other types do nothing.
 */
package app.dispatch4

import android.content.Context
import android.graphics.Typeface
import android.util.Pair
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.ArrayList

/** Runs one of several deferred actions, picked by [type], on [target] with [argument]. */
class MultiTaskRunnable constructor(
    val target: Any,
    val type: Int,
    val argument: Any
) : Runnable {

    override fun run() {
        when (type) {
            4 -> {
                target as ComicChapterFragment
                argument as ComicChapterFragment.TouchedComicImage
                // Bails out when the fragment has no view or is not interactive, leaving
                // isMagnifying unchanged.
                if (target.view == null || !target.isInteractive) return
                target.isMagnifying = true
                // Stops the chapter list's parent from intercepting the current touch gesture
                // while magnifying.
                target.binding.chapterList.parent?.requestDisallowInterceptTouchEvent(true)
                target.updateMagnifier(argument)
            }

            6 -> {
                target as TextView
                // argument must be a String here, or the cast throws ClassCastException before the
                // text is cleared.
                target.contentDescription = argument as String
                target.text = ""
            }
        }
    }
}
