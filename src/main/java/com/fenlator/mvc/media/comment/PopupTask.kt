/*
 * Runs one deferred step on a popup, chosen by mode. Mode 0 repeats delayedTask's steps: it
 * re-applies the fixed height, returns the input to its resting state and hides the keyboard.
 * initViews posts it 120 ms after setup.
 */
package com.fenlator.mvc.media.comment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager

// Mode 0 resets the popup height and the input focus; any other mode scrolls the list to the top.
class PopupTask(private val popup: MediaCommentPopup, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                popup.setPopupHeight(popup.getPopupHeight())
                popup.defaultFocus(popup.binding)
                val imm = popup.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val edit = popup.binding.commentEdit
                edit.clearFocus()
                imm.hideSoftInputFromWindow(edit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            else -> {
                val layoutManager = popup.binding.commentList.layoutManager as? LinearLayoutManager
                // Offset 0 puts the first item flush with the list's top edge.
                layoutManager?.scrollToPositionWithOffset(0, 0)
            }
        }
    }
}
