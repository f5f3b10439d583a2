/*
 * Closes the dialog first, then opens the chapter at the chosen dialog position.
 */
package com.fenlator.mvc.novel.player

import android.app.AlertDialog

class DialogSelectionHandler(
    private val fragment: NovelPlayerFragment
) {
    operator fun invoke(positionInDialog: Int, dialog: AlertDialog) {
        dialog.dismiss()
        fragment.openChapter(positionInDialog)
    }
}
