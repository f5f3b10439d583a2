/*
 * Applies window insets in one of two ways: mode 0 sets top padding to offset plus the status-bar
 * and cutout inset, and any other mode delegates to InvitationActivity.applyInsets.
 */
package com.fenlator.main

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fenlator.main.other.InvitationActivity

/**
 * 沉浸式窗口边距
 */
class WindowInsetsListener(
    val offset: Int,
    val mode: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (mode) {
            0 -> {
                val top = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
                ).top
                // Padding is computed from offset rather than the current padding, so repeated
                // inset passes do not stack, e.g. offset 16 and top 48 give 64. The insets are
                // returned unconsumed.
                view.setPadding(view.paddingLeft, offset + top, view.paddingRight, view.paddingBottom)
                insets
            }
            else -> InvitationActivity.applyInsets(offset, view, insets)
        }
    }
}
