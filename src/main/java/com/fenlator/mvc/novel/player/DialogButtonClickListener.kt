/*
 * Dialog button listener whose behavior depends on actionKind: kind 0 resets the reader settings,
 * and any other kind runs an offline task dialog's positive action.
 */
package com.fenlator.mvc.novel.player

import android.content.DialogInterface
import com.fenlator.offline.OfflineTaskDialog

class DialogButtonClickListener(
    private val actionKind: Int,
    private val owner: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionKind) {
            0 -> {
                // The cast throws if kind 0 is paired with an owner that is not a
                // NovelPlayerFragment.
                val fragment = owner as NovelPlayerFragment
                fragment.applySettings(NovelReaderSettings(), showPanel = true)
                dialog?.dismiss()
            }

            else -> {
                // A null onPositiveClick makes this click do nothing, and this branch never
                // dismisses the dialog itself.
                val offlineDialog = owner as OfflineTaskDialog
                offlineDialog.onPositiveClick?.invoke()
            }
        }
    }
}
