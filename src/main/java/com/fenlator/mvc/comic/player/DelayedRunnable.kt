/*
 * One Runnable carries two deferred tasks, and the constructor that ran picks which one. The first
 * jumps the comic player to a page and then posts a restore step. The second advances a popup's
 * text to the next phone list entry and plays a slide-in animation.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import anims.EndActionTask
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import app.actions.DispatchRunnable

class DelayedRunnable: Runnable {
    /**
     * Set to 0 by the player constructor and 1 by the popup constructor; run() branches on it.
     */
    private var kind: Int = 0
    private var target: Any? = null
    private var delay: Int = 0
    private var payload: Any? = null

    constructor(fragment: ComicPlayerFragment, page: Int, restore: ComicPlayerFragment.PendingUnlockRestore) {
        kind = 0
        target = fragment
        delay = page
        payload = restore
    }

    constructor(view: ContactGuardPopup, textHolder: TextView, index: Int) {
        kind = 1
        target = view
        payload = textHolder
        delay = index
    }

    override fun run() {
        when (kind) {
            0 -> {
                val self = target as ComicPlayerFragment
                val restore = payload as ComicPlayerFragment.PendingUnlockRestore
                // Skips the work once the fragment's view is gone, because binding is used next.
                if (self.view == null) {
                    return
                }
                self.jumpToPage(delay, false)
                self.binding.contentView.post(DispatchRunnable(self, 9, restore))
            }
            else -> {
                val self = target as ContactGuardPopup
                val text = payload as TextView
                val copy = delay
                // Wraps around: with 3 entries and index 2, (2 + 1) % 3 = 0; an empty phoneList
                // throws ArithmeticException.
                val newIndex = (self.currentIndex + 1) % self.phoneList.size
                self.currentIndex = newIndex
                text.text = self.phoneList.getOrNull(newIndex) ?: ""
                // The text starts offset by the stored value and animates back to 0 while fading
                // to full alpha over 160 ms.
                text.translationY = copy.toFloat()
                text.animate().translationY(0f).alpha(1f).setDuration(160).withEndAction(EndActionTask(text, 8, self)).start()
            }
        }
    }
}
