/*
 * The confirm handler for a page choice dialog closes the dialog, moves the holder to the chosen
 * page and then extends the auto-scroll pause.
 */
package com.fenlator.mvc.comic.player

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class SelectedIndexDialogListener(private val holder: ChapterListHolder, private val selectedIndex: Ref.IntRef, private val fragment: ComicPlayerFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The IntRef is read at click time, so the latest choice written into it is used.
        holder.goToPage(selectedIndex.element)
        fragment.extendAutoScrollPause()
    }
}
