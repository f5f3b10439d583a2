/*
 * Handles three clicks on the conversation screen, picked by [type]: type 0 forwards to the
 * fragment's action-button handler, type 1 asks before clearing history, and any other type acts
 * as a back press through the activity's dispatcher.
 */
package com.fenlator.customer.service.v3

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenlator.R

/**
 * Click handler for the conversation screen; [type] selects the action.
 */
class ServiceV3ClickListener(
    private val fragment: CustomerServiceConversationFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                CustomerServiceConversationFragment.onActionButtonClick(fragment)
            }
            1 -> {
                val f = fragment
                val builder = AlertDialog.Builder(f.requireContext())
                builder.setTitle(R.string.service_clear_title)
                builder.setMessage(R.string.service_clear_message)
                builder.setNegativeButton(R.string.common_cancel, null)
                // Only the positive button clears, through ConfirmDialogClickListener type 0,
                // which calls clearAll on the view model; cancel just closes the dialog.
                builder.setPositiveButton(R.string.service_action_clear_history, ConfirmDialogClickListener(f, 0))
                builder.show()
            }
            else -> {
                val f = fragment
                f.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
