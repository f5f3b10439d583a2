package anims

import android.view.View
import com.fenlator.mvc.mine.popup.ContactGuardPopup

/**
 * End actions of view animations. Kind 8: the contact popup's phone text has slid in, so the next
 * switch is scheduled while the popup is shown and has more than one number.
 */
class EndActionTask(
    private val view: View,
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val popup = target as ContactGuardPopup
                if (popup.isAttachedToWindow && popup.phoneList.size > 1) {
                    view.removeCallbacks(popup.switchRunnable)
                    view.postDelayed(popup.switchRunnable, popup.switchDelayMs)
                }
            }
        }
    }
}
