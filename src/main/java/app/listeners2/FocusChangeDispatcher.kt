/*
 * Routes focus changes by handlerId: id 0 recomputes and applies AudioDurationCache state on any
 * change, and any other id acts only when a MediaCommentPopup input gains focus.
 */
package app.listeners2

import android.view.View
import com.fenlator.mvc.media.comment.MediaCommentPopup

class FocusChangeDispatcher(
    val handlerId: Int,
    val target: Any,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val target = target


        when (handlerId) {
            0 -> {(target as AudioDurationCache).let { it.applyState(it.computeState()) }}
            else ->  (target as MediaCommentPopup).apply {
                if (hasFocus) {
                    if (!inputFocused) {
                        // Both calls are posted, so they run after the current focus dispatch
                        // finishes.
                        view.post { notifyInputFocused() }
                    } else {
                        view.post { focusCommentInput() }
                    }
                }
            }
        }
    }

}
