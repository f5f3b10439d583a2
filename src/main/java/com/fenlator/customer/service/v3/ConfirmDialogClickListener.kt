/*
 * Runs the confirm step of one of three screens, chosen by [type], after casting the held fragment
 * to that screen; ServiceV3ClickListener creates type 0 to clear conversation history.
 */
package com.fenlator.customer.service.v3

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.fenlator.main.SettingsActivity
import com.fenlator.offline.OfflineCacheFragment
import app.dispatch2.ActionRunnable

/**
 * Positive-button handler of confirmation dialogs; [type] selects the action.
 */
class ConfirmDialogClickListener(
    private val fragment: Fragment,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface, p2: Int) {
        val f = fragment
        // The cast must match the type: any type other than 0 or 1 expects an
        // OfflineCacheFragment.
        when (type) {
            0 -> {
                val f2 = f as CustomerServiceConversationFragment
                f2.viewModel.clearAll()
            }
            1 -> {
                val f2 = f as SettingsActivity.SettingsFragment
                // The work is posted on the main looper with a 500 ms delay instead of running
                // inside the click.
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(7, f2), 500L)
            }
            else -> {
                val f2 = f as OfflineCacheFragment
                f2.handleConfirm()
            }
        }
    }
}
