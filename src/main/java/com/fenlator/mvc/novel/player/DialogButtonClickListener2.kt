/*
 * Handles a catalogue row click by passing the row's chapter index and the open dialog to the
 * adapter's presenter.
 */
package com.fenlator.mvc.novel.player

import android.view.View

internal class DialogButtonClickListener2(
    private val dialogOwner: NovelPlayerFragment.CatalogAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks before the dialog is assigned are ignored.
        val d = dialogOwner.dialog ?: return
        dialogOwner.presenter(position, d)
    }
}
