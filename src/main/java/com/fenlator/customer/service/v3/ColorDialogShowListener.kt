/*
 * Tints both buttons of an AlertDialog with the accent color when the dialog appears, since
 * getButton returns null until the dialog has been created.
 */
package com.fenlator.customer.service.v3

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

internal class ColorDialogShowListener(
    private val owner: CustomerServiceConversationFragment,
    private val dialog: AlertDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val accentColor =
            ContextCompat.getColor(
                owner.requireContext(),
                R.color.winkie_accent,
            )
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        dialog.getButton(-1).setTextColor(accentColor)
        dialog.getButton(-2).setTextColor(accentColor)
    }
}
